/*
 * Shows one contract's details. initData reads the contract id from the "key_current_contract_id"
 * extra, which MyContractActivity puts into the Bundle when it opens this screen. getCountractInfo
 * then posts that id as "contractId" on an IO thread and unwraps the reply with HttpResultFunc. On
 * the main thread it fills the title, tenant, house and contract rows. The request's Subscription
 * is kept in mCompositeSubscription and unsubscribed in onDestroy, so a late reply is no longer
 * delivered after the screen closes.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.ContractDetails;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.valmelin.land.tenant.utils.UIUtils;
import com.valmelin.land.tenant.widget.TextViewForSetting;
import com.valmelin.land.tenant.widget.TextWithUnderLine;
import com.sytarix.baselib.base.BaseBackActivity;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyContractDetailActivity extends BaseBackActivity {


    @BindView(R.id.contract_detail_title)
    TextWithUnderLine contractDetailTitle;
    @BindView(R.id.contract_detail_content)
    TextView contractDetailContent;
    @BindView(R.id.tenant_info_1)
    TextViewForSetting tenantInfo1;
    @BindView(R.id.tenant_info_2)
    TextViewForSetting tenantInfo2;
    @BindView(R.id.tenant_info_3)
    TextViewForSetting tenantInfo3;
    @BindView(R.id.house_info_1)
    TextViewForSetting houseInfo1;
    @BindView(R.id.house_info_2)
    TextViewForSetting houseInfo2;
    @BindView(R.id.house_info_3)
    TextViewForSetting houseInfo3;
    @BindView(R.id.contract_info_1)
    TextViewForSetting contractInfo1;
    @BindView(R.id.contract_info_2)
    TextViewForSetting contractInfo2;
    @BindView(R.id.contract_info_3)
    TextViewForSetting contractInfo3;
    @BindView(R.id.contract_info_4)
    TextViewForSetting contractInfo4;
    @BindView(R.id.contract_info_5)
    TextViewForSetting contractInfo5;
    @BindView(R.id.contract_info_zhuanxiang_weixiu_jijin)
    TextViewForSetting contractInfoZhuanxiangWeixiuJijin;

    /**
     * Set once in initData and sent as the only request parameter.
     */
    private String mCountractId;

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_contract_detail;
    }

    @Override
    protected void initView() {
        setStatusBarAndTitleColor(UIUtils.getColor(R.color.status_bg_yellow_color), true);
        mCommonTitle.setTitle(getString(R.string.title_my_contract));
    }

    @Override
    protected void initData(Bundle extras) {
        // extras is used without a null check, so the screen must be opened with a Bundle. A
        // missing key leaves the id null.
        mCountractId = extras.getString("key_current_contract_id");
        getCountractInfo();
    }

    /**
     * Built with the instance, so it exists before initData adds to it.
     */
    CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void getCountractInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("contractId", mCountractId);

        Subscription getMytCountractInfo = NetworkUtils.getApiService().geMytCountractInfo(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<ContractDetails>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<ContractDetails>(this, false) {
                    @Override
                    public void _onSuccess(ContractDetails details) {
                        // The item name fills both the title and the first house row.
                        contractDetailTitle.setUnderLineText(details.getItemName());
                        contractDetailContent.setText(details.getRoomTypeName());

                        tenantInfo1.setTextRight(details.getRenterName());
                        tenantInfo2.setTextRight(details.getRenterPhone());
                        tenantInfo3.setTextRight(details.getIDCardNo());

                        houseInfo1.setTextRight(details.getItemName());
                        houseInfo2.setTextRight(details.getFloorInfo());
                        houseInfo3.setTextRight(details.getAddress());

                        contractInfo1.setTextRight(details.getDuration());
                        contractInfo2.setTextRight(details.getContractNo());
                        contractInfo3.setTextRight(details.getMonthPrice());
                        contractInfo4.setTextRight(details.getDeposit());
                        contractInfo5.setTextRight(details.getBeginDate());

                        // The special maintenance fund row is hidden when the value is null or
                        // empty and shown with the value otherwise.
                        if (TextUtils.isEmpty(details.getSpecialMainFund())) {
                            contractInfoZhuanxiangWeixiuJijin.setVisibility(View.GONE);
                        } else {
                            contractInfoZhuanxiangWeixiuJijin.setVisibility(View.VISIBLE);
                            contractInfoZhuanxiangWeixiuJijin.setTextRight(details.getSpecialMainFund());
                        }
                    }
                });
        mCompositeSubscription.add(getMytCountractInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing drops any reply still in flight.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
