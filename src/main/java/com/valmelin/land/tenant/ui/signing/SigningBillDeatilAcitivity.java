/*
 * Shows a breakdown of a signing bill and then moves the tenant on to the rent data screen.
 * `launch` packs a `PaymentDetails`, a `SignInfo`, a renew flag and a `chengzuId` into the intent,
 * and `getIntent` reads them back under the same keys. `initData` copies those values into the
 * bound views and shows or hides optional rows. The button then branches on `renewFlag`. When it
 * is 0, the button opens `RentDataActivity` directly. Otherwise it first fetches renewal data by
 * `chengzuId` and opens `RentDataActivity` only when that request succeeds.
 */
package com.valmelin.land.tenant.ui.signing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.PaymentDetails;
import com.valmelin.land.tenant.bean.RenewalRentBean;
import com.valmelin.land.tenant.bean.SignInfo;
import com.valmelin.land.tenant.bean.base.BaseResult;
import com.valmelin.land.tenant.utils.DecimalUtil;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.valmelin.land.tenant.utils.StringUtils;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.ui.base.ac.BaseTitleActivity;
import com.teltanor.ui.common.PerfectClickListener;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SigningBillDeatilAcitivity extends BaseTitleActivity {
    /**
     * The extra keys written here must match the ones `getIntent` reads. Starting an activity from
     * a context that is not an `Activity` requires `FLAG_ACTIVITY_NEW_TASK`, so the flag is added
     * only in that case.
     */
    public static void launch(Context context, PaymentDetails paymentDetails, SignInfo signInfo, int renewFlag, String chengzuId) {
        Intent intent = new Intent(context, SigningBillDeatilAcitivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("PaymentDetails", paymentDetails);
        intent.putExtra("SignInfo", signInfo);
        intent.putExtra("renewFlag", renewFlag);
        intent.putExtra("chengzuId", chengzuId);
        context.startActivity(intent);
    }


    @BindView(R.id.tv_lease_term)
    TextView tvLeaseTerm;
    @BindView(R.id.tv_contract_term)
    TextView tvContractTerm;
    @BindView(R.id.tv_contract_total_price)
    TextView tvContractTotalPrice;
    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;
    @BindView(R.id.tv_rent_time)
    TextView tvRentTime;
    @BindView(R.id.tv_rent_price)
    TextView tvRentPrice;
    @BindView(R.id.tv_rent_deductible_money)
    TextView tvRentDeductibleMoney;
    @BindView(R.id.tv_property_fee_time)
    TextView tvPropertyFeeTime;
    @BindView(R.id.tv_property_fee_monye)
    TextView tvPropertyFeeMonye;
    @BindView(R.id.rl_specialMainFund)
    RelativeLayout rlSpecialMainFund;
    @BindView(R.id.tv_specialMainFund_time)
    TextView tvSpecialMainFundTime;
    @BindView(R.id.tv_specialMainFund_money)
    TextView tvSpecialMainFundMoney;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_preferential_details)
    TextView tvPreferentialDetails;
    @BindView(R.id.ll_original_deposit)
    RelativeLayout llOriginalDeposit;
    @BindView(R.id.tv_original_deposit)
    TextView tvOriginalDeposit;
    @BindView(R.id.tv_original_deposit_hint)
    TextView tvOriginalDepositHint;
    @BindView(R.id.btn)
    Button btn;
    private PaymentDetails mPaymentDetails;
    private SignInfo mSignInfo;

    /**
     * 0 means a first signing. Any other value sends the button through the renewal request, while
     * only the value 1 can show the original deposit row.
     */
    private int renewFlag = 0;
    /**
     * The `""` default is replaced in `getIntent`, and becomes null when the intent carries no
     * `chengzuId` extra.
     */
    private String chengzuId = "";

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected boolean getIntent(Intent intent) {
        mPaymentDetails = intent.getParcelableExtra("PaymentDetails");
        mSignInfo = intent.getParcelableExtra("SignInfo");
        renewFlag = intent.getIntExtra("renewFlag", 0);
        chengzuId = intent.getStringExtra("chengzuId");
        return EmptyUtils.isEmpty(mPaymentDetails) || EmptyUtils.isEmpty(mSignInfo);
    }

    @Override
    public int setLayoutId() {
        return R.layout.acitivity_signing_deatil;
    }

    @Override
    protected void initData(Bundle state) {
        tvLeaseTerm.setText(mPaymentDetails.getDurationName());
        tvContractTerm.setText(mPaymentDetails.getContractTerm());
        tvContractTotalPrice.setText(mPaymentDetails.getTotalMoney());
        tvPaymentType.setText(mPaymentDetails.getPaymentMethodName());
        tvDeposit.setText(mPaymentDetails.getDeposit());
        PaymentDetails.RentBean rentBean = mPaymentDetails.getRent();
        // When the rent bean is null, these three views are left as the layout defines them. When
        // it is present, the term and deduction lines are hidden if their text is empty.
        if (rentBean != null) {
            tvRentPrice.setText(rentBean.getMoney());
            tvRentTime.setText(rentBean.getTerm());
            tvRentDeductibleMoney.setText(rentBean.getMisc());
            tvRentTime.setVisibility(EmptyUtils.isEmpty(rentBean.getTerm()) ? View.GONE : View.VISIBLE);
            tvRentDeductibleMoney.setVisibility(EmptyUtils.isEmpty(rentBean.getMisc()) ? View.GONE : View.VISIBLE);

        }
        PaymentDetails.PropertyFeeBean propertyFeeBean = mPaymentDetails.getPropertyFee();
        if (propertyFeeBean != null) {
            tvPropertyFeeMonye.setText(propertyFeeBean.getMoney());
            tvPropertyFeeTime.setText(propertyFeeBean.getTerm());
            tvPropertyFeeTime.setVisibility(EmptyUtils.isEmpty(propertyFeeBean.getTerm()) ? View.GONE : View.VISIBLE);
        }


        // Special maintenance fund data reuses `PropertyFeeBean`. Unlike rent and property fee,
        // the whole row is hidden when the bean is absent.
        PaymentDetails.PropertyFeeBean specialMainFundBean = mPaymentDetails.getSpecialMainFund();
        if (specialMainFundBean != null) {
            rlSpecialMainFund.setVisibility(View.VISIBLE);
            tvSpecialMainFundMoney.setText(specialMainFundBean.getMoney());
            tvSpecialMainFundTime.setText(specialMainFundBean.getTerm());
            tvSpecialMainFundTime.setVisibility(EmptyUtils.isEmpty(specialMainFundBean.getTerm()) ? View.GONE : View.VISIBLE);
        } else {
            rlSpecialMainFund.setVisibility(View.GONE);
        }

        double originalDeposit = mPaymentDetails.getOriginalDeposit();
        // The row is shown only for renewFlag 1 with a non-negative deposit. For example,
        // renewFlag 1 and 0.0 shows the row with the `original_deposit2` text, while renewFlag 0
        // hides it but still fills the text.
        llOriginalDeposit.setVisibility(renewFlag == 1 && originalDeposit >= 0 ? View.VISIBLE : View.GONE);
        if (originalDeposit == 0) {
            tvOriginalDeposit.setText(StringUtils.htmlFromat(R.string.original_deposit2, DecimalUtil.formatDoubleNumber2(originalDeposit)));
        } else {
            tvOriginalDeposit.setText(StringUtils.htmlFromat(R.string.original_deposit, DecimalUtil.formatDoubleNumber2(originalDeposit)));
        }
        // The hint reuses the same formatted amount as the row text above.
        tvOriginalDepositHint.setText("退还" + DecimalUtil.formatDoubleNumber2(originalDeposit) + "元");

        tvPreferentialDetails.setText(StringUtils.addChangeLine(mPaymentDetails.getDiscount()));

        btn.setOnClickListener(mPerfectClickListener);
    }


    PerfectClickListener mPerfectClickListener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.btn:
                    // A first signing goes straight to rent data. Any other flag must first load
                    // `RenewalRentBean`, and `onRenewalDataSuccess` performs the launch.
                    if (renewFlag == 0) {
                        RentDataActivity.launch(SigningBillDeatilAcitivity.this, mSignInfo);
                    } else {
                        getRenewalRentData(chengzuId);
                    }
                    break;
            }
        }
    };


    public void onRenewalDataSuccess(RenewalRentBean bean) {
        RentDataActivity.launch(SigningBillDeatilAcitivity.this, mSignInfo, renewFlag, chengzuId, bean, false);
    }

    public void getRenewalRentData(String chengzuId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("chengzuId", chengzuId);
        // The request runs on the IO scheduler and delivers on the main thread, so `_onSuccess`
        // can start an activity. Adding the subscription to the base class's `getSubscriptions()`
        // container ties it to the screen.
        Subscription subscription = NetworkUtils.getApiService()
                .getRenewalRentData(NetworkUtils.getRequestBody(params))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<BaseResult<RenewalRentBean>>(this, true) {
                    @Override
                    public void _onSuccess(BaseResult<RenewalRentBean> result) {
                        // `getList()` is passed on as is; there is no null check before launching.
                        RenewalRentBean list = result.getList();
                        onRenewalDataSuccess(list);
                    }

                });
        getSubscriptions().add(subscription);
    }
}
