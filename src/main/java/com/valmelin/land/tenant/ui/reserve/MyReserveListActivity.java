/*
 * Lists the tenant's reservations and lets them call the store, go to signing, or pay for a
 * reservation. Loading follows the ListLayout loop: pullRefresh, then task(), then the presenter
 * answers through reqSuccess or showErrorPage. Payment runs in stages. First the rules dialog
 * opens, and confirming it opens PayDailog with a filled-in PayInfo. beforeStartupPayment then
 * stores the pay and order info and sets isQuery, and the next onResume hands them to
 * PayHelper.checkIsNeedQuery. Results reach onPayCallBack because initData registers this activity
 * with the PayHelper singleton, and onDestroy removes it again.
 */
package com.valmelin.land.tenant.ui.reserve;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.adapter.ReserveListAdapter;
import com.valmelin.land.tenant.bean.ReserveListInfo;
import com.valmelin.land.tenant.dialog.ReserveRuleDialog;
import com.valmelin.land.tenant.dialog.ResultDialog;
import com.valmelin.land.tenant.dialog.TipCallPhoneDialog;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.pay.PayDailog;
import com.valmelin.land.tenant.pay.constans.PayConstants;
import com.valmelin.land.tenant.pay.constans.PayPageType;
import com.valmelin.land.tenant.pay.constans.PayType;
import com.valmelin.land.tenant.pay.helper.PayHelper;
import com.valmelin.land.tenant.pay.in.PayCallBackListener;
import com.valmelin.land.tenant.pay.in.PayDialogListener;
import com.valmelin.land.tenant.pay.model.OrderInfo;
import com.valmelin.land.tenant.pay.model.PayInfo;
import com.valmelin.land.tenant.ui.reserve.p.ReserveListPresenter;
import com.valmelin.land.tenant.ui.reserve.v.IReserveListView;
import com.valmelin.land.tenant.ui.signing.SigningAcitivity;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.base.ac.BaseTitleActivity;
import com.teltanor.ui.dialog.base.OnCloseListener;
import com.teltanor.ui.widget.list.ListLayout;

import java.util.List;

import rx.Subscription;

public class MyReserveListActivity extends BaseTitleActivity<ReserveListPresenter> implements ListLayout.TaskListener, BaseQuickAdapter.OnItemClickListener, IReserveListView, BaseQuickAdapter.OnItemChildClickListener,PayCallBackListener {
    private ReserveListAdapter mAdapter;
    @BindView(R.id.listLayout)
    ListLayout mListLayout;
    /**
     * These two are set in beforeStartupPayment and read only in onResume for the follow-up
     * payment query.
     */
    private PayInfo mPayInfo;
    private OrderInfo mOrderInfo;

    /**
     * Set just before a payment starts and cleared on the first onResume after it, so the query
     * runs once for each payment started.
     */
    private boolean isQuery = false;
    /**
     * Kept so that a successful payment can dismiss the pay dialog through closeDialog.
     */
    private PayDailog mPayDailog;

    @Override
    public ReserveListPresenter newP() {
        return new ReserveListPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_reserve_list;
    }

    @Override
    protected String getTitleText() {
        return "我的预定";
    }


    public static void launch(Context context) {
        Intent intent = new Intent(context, MyReserveListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered first so that pay results reach onPayCallBack; onDestroy unregisters it.
        PayHelper.getInstance().bindPayListener(this);
        mListLayout.setTaskListener(this);
        mListLayout.addOnItemChildClickListener(this);
        mListLayout.setEmptyImg(R.mipmap.empty_reserve);
        mListLayout.setEmptyText("暂无预定");
        mAdapter = new ReserveListAdapter();
        mListLayout.setAdaper(mAdapter);
        mListLayout.addOnItemClickListener(this);
        mListLayout.showLoadingView();
        mListLayout.pullRefresh();
    }

    @Override
    public void task() {
        getP().getReserveList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void reqSuccess(List<ReserveListInfo> list) {
        mListLayout.setData(list);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter holds ReserveListInfo rows, and the position indexes that data.
        ReserveListInfo info = (ReserveListInfo) adapter.getData().get(position);
        switch (view.getId()) {
            //打电话
            case R.id.btn_call_phone:
                callPhone(info.getHouseJson().getItemJson().getMendianPhone());
                break;
            //签约
            case R.id.btn_signing:
                // A zukePayType of 1 opens signing for the house and 2 starts payment; any other
                // value makes the button do nothing.
                int zukePayType = info.getZukePayType();
                if (zukePayType == 1) {
                    //去签约
                    SigningAcitivity.launch(this, info.getHouseId());
                }else if(zukePayType==2){
                    //去支付
                    pay(info);
                }
                break;
        }
    }

    private void pay(final ReserveListInfo info) {
        // Payment only starts after the rules dialog is confirmed; closing it without confirming
        // starts nothing.
        ReserveRuleDialog reserveRuleDialog = new ReserveRuleDialog(this);
        reserveRuleDialog.setOnCloseListener(new OnCloseListener() {
            @Override
            public void onDailogClose(Dialog dialog, boolean confirm) {
                if(confirm){
                    showPayDialog(info);
                }
            }
        });
        reserveRuleDialog.showDialog();

    }

    private void showPayDialog(ReserveListInfo info) {
        mPayDailog = new PayDailog(this);
        // The pay info is built from the listed reservation: its id goes in as houseShouDingId and
        // its end time as the time. The phone and user id come from UserInfoManager, while the
        // name comes from the record.
        PayInfo payInfo = new PayInfo();
        payInfo.setPayPageType(PayPageType.RESERVE);
        payInfo.setHouseId(info.getHouseId());
        payInfo.setHouseShouDingId(info.getId());
        payInfo.setTime(info.getEndtime());
        payInfo.setZukePhone(UserInfoManager.getInstance().getPhone());
        payInfo.setZukeName(info.getZukeName());
        payInfo.setUserId(UserInfoManager.getInstance().getUserId());
        mPayDailog.addPayInfo(payInfo);
        mPayDailog.setPayClickListener(new PayDialogListener() {
            @Override
            public void beforeStartupPayment(PayInfo payInfoLocal, OrderInfo orderInfoLocal) {
                // Saved here because the pay app may take the user away, and the result is checked
                // when this activity resumes.
                mPayInfo = payInfoLocal;
                mOrderInfo = orderInfoLocal;
                isQuery = true;

            }
        });
        mPayDailog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on the first start, so the flag limits the query to a return after a
        // payment was started. A non-null Subscription is added to the activity's subscriptions.
        if (isQuery) {
            isQuery = false;
            Subscription subscription = PayHelper.getInstance().checkIsNeedQuery(mPayInfo, mOrderInfo, this);
            if (subscription != null) {
                if (subscription != null)
                    getSubscriptions().add(subscription);
            }
        }
    }

    public void closeDialog() {
        // Does nothing if the pay dialog was never created or is already hidden.
        if (mPayDailog != null && mPayDailog.isShowing()) {
            mPayDailog.dismiss();
        }
    }

    private void callPhone(String phone) {
        if (EmptyUtils.isNotEmpty(phone)) {
            new TipCallPhoneDialog(this, phone).show();
        }
    }

    /**
     * 支付回调
     * 使用银联时用到
     *
     * @param intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A result without data is ignored. The request code is not checked, so any result that
        // carries data goes to PayHelper for parsing.
        if (intent == null) {
            return;
        }
        PayHelper.getInstance().unionPayCallBackParse(intent);
    }

    @Override
    public void onPayCallBack(PayType payType, int resultCode) {
        switch (resultCode) {
            case PayConstants.PAY_SUCCESS:
                // On success, the result dialog is shown and the list is refreshed so the paid
                // reservation shows its new state.
                showTipDialog(true);
                //重新拉一下刷新
                mListLayout.pullRefresh();
                break;
            case PayConstants.PAY_CANCEL:
                ToastManager.info("支付取消");
                break;
            case PayConstants.PAY_FAIL_NO_INSTALL:
                // The app name in the message depends on payType: WX gets one name and any other
                // type gets the other.
                ToastManager.info("尚未安装" + (payType.equals(PayType.WX) ? "微信" : "支付宝") + "，不能支付");
                break;
            default:
                // Any code not matched above is treated as a failure.
                showTipDialog(false);
                break;
        }
    }

    public void showTipDialog(boolean isSuccess) {
        ResultDialog tipDialog = new ResultDialog(this);
        // isSuccess picks the content, title, image and title color together. On success the pay
        // dialog is also closed before the result shows, and the user stays on this list.
        tipDialog.setContent(UiUtils.getString(isSuccess ? R.string.tip_result_reserve_success : R.string.tip_result_reserve_fail));
        tipDialog.setTitle(isSuccess ? "预定成功" : "支付失败");
        tipDialog.setImage(isSuccess ? R.mipmap.result_bg_top_success : R.mipmap.result_bg_top_fail);
        tipDialog.setTitleColor(isSuccess ? R.color.result_success : R.color.result_fial);
        if (isSuccess) {
            closeDialog();
        }
        tipDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, so pay results stop reaching this activity once it is
        // gone.
        PayHelper.getInstance().unBindPayListener(this);
    }

    @Override
    public void showErrorPage() {
        mListLayout.showErrorView();
    }
}
