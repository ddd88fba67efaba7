/*
 * Shows the tenant's bills for the current room, with two radio tabs that swap a pending-bill
 * fragment and a history fragment inside one container. The house title and info come from
 * SPHelper at start-up and from "select_room" bus events later; each room change clears the
 * pending selection and refreshes it. The pending fragment reports its total through setBillSum,
 * which stores payMoney. Clicking the sum or the pay button checks payMoney and the fragment's
 * selection, then builds a PayInfo and opens PayDailog. That dialog's beforeStartupPayment
 * callback arms a one-time result query in onResume, and results come back through onPayCallBack.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.constant.StringConstants;
import com.valmelin.land.tenant.dialog.ResultDialog;
import com.valmelin.land.tenant.dialog.TipCallPhoneDialog;
import com.valmelin.land.tenant.pay.PayDailog;
import com.valmelin.land.tenant.pay.constans.PayConstants;
import com.valmelin.land.tenant.pay.constans.PayPageType;
import com.valmelin.land.tenant.pay.constans.PayType;
import com.valmelin.land.tenant.pay.helper.PayHelper;
import com.valmelin.land.tenant.pay.in.PayCallBackListener;
import com.valmelin.land.tenant.pay.in.PayDialogListener;
import com.valmelin.land.tenant.pay.model.OrderInfo;
import com.valmelin.land.tenant.pay.model.PayInfo;
import com.valmelin.land.tenant.utils.DecimalUtil;
import com.valmelin.land.tenant.utils.UIUtils;
import com.valmelin.land.tenant.widget.TextWithUnderLine;
import com.sytarix.baselib.base.BaseBackActivity;
import com.sytarix.baselib.entity.hf.SelectRoomBean;
import com.sytarix.baselib.utils.SPHelper;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.event.BusManager;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.helper.PageStateHelper;

import java.util.List;

import org.simple.eventbus.Subscriber;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class MyBillActivity extends BaseBackActivity implements RadioGroup.OnCheckedChangeListener, PayCallBackListener {
    @BindView(R.id.bill_check_1)
    RadioButton billCheck1;
    @BindView(R.id.bill_check_2)
    RadioButton billCheck2;
    @BindView(R.id.bill_check_layout)
    RadioGroup billCheckLayout;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.bill_sum)
    TextView billSum;
    @BindView(R.id.pay_now)
    TextView payNow;
    @BindView(R.id.bill_house_name)
    TextView billHouseName;
    @BindView(R.id.textWithUnderLine)
    TextWithUnderLine textWithUnderLine;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;


    /**
     * Created the first time the pending tab is checked, or recovered by tag after recreation; the
     * pay click path calls methods on it without a null check.
     */
    private MyBillFragment mPendingFragment;
    private MyBillHistoryFragment mHistoryFragment;
    private PageStateHelper mPageStateHelper;


    private PayDailog mPayDailog;
    CompositeSubscription mSubscriptions;
    private PayInfo mPayInfo;
    private OrderInfo mOrderInfo;
    /**
     * Set in beforeStartupPayment and consumed once in onResume, so the pay-result query runs once
     * per payment started from the dialog.
     */
    private boolean isQuery = false;//是否需要主动查询
    /**
     * Read from the launching intent; passed to TipCallPhoneDialog and exposed through
     * getMendianPhone.
     */
    private String mendianPhone;
    /**
     * Last total parsed in setBillSum; it is reset to 0 whenever the sum is empty or unparsable,
     * and checkPayMoney lets payment go ahead only when it is above 0.
     */
    double payMoney = 0;

    public String getMendianPhone() {
        return mendianPhone;
    }


    @Override
    protected int bindLayout() {
        return R.layout.activity_mybill;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        mendianPhone = intent.getStringExtra("mendianPhone");
        setStatusBarAndTitleColor(UIUtils.getColor(R.color.status_bg_yellow_color), true);
        // The listener must be attached before the toggle, so that the toggle fires
        // onCheckedChanged and adds the pending fragment on first display.
        billCheckLayout.setOnCheckedChangeListener(this);
        billCheck1.toggle();
        BusManager.getBus().register(this);
    }

    @Override
    protected void initData(Bundle extras) {
        // Registers this activity to receive onPayCallBack results; onDestroy unbinds it again.
        PayHelper.getInstance().bindPayListener(this);
        setHouseInfo(SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_title")
                , SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_content"));
    }

    private void setHouseInfo(String houseTitle, String houseInfo) {
        textWithUnderLine.setUnderLineText(houseTitle);
        billHouseName.setText(houseInfo);
        //设置缺省页
        showPageByContractStatus();
    }

    private void showPageByContractStatus() {
        // The stored room bean decides between the empty view and the content; the helper is built
        // once around contentLayout and reused on every room change.
        SelectRoomBean.ListBean bean = (SelectRoomBean.ListBean) SPHelper.getDeviceData(UIUtils.getContext(), "key_current_house_bean");
        if (mPageStateHelper == null) {
            mPageStateHelper = new PageStateHelper(this, contentLayout, getString(R.string.msg_contract_not_activity),R.mipmap.empty_collection);
        }
        // Only the NO_SIGNING contract status shows the empty view with its message; every other
        // status shows the content.
        if (StringConstants.CONTRACT_STATUS_NO_SIGNING.equals(bean.getContractStatus())) {
            mPageStateHelper.showEmptyView(getString(R.string.msg_contract_not_signing),0);
        } else {
            mPageStateHelper.showContentView();
        }
    }

    /**
     * 选择房间
     */
    @Subscriber(tag = "select_room")
    public void selectCurrentRoom(SelectRoomBean.ListBean bean) {
        // The subtitle joins room type and house info with a dash, e.g. "Studio" and "Room 301"
        // give "Studio-Room 301"; clearData then refreshes the pending list, and the history list
        // is refreshed separately.
        setHouseInfo(bean.getName(), bean.getRoomTypeName() + "-" + bean.getHouseInfo());
        clearData();
        if (mHistoryFragment != null) {
            mHistoryFragment.autoRefresh();
        }
    }


    @Override
    protected void initEvent() {
        //列表大于一条显示切换
        List<SelectRoomBean.ListBean> devicesData = (List<SelectRoomBean.ListBean>) SPHelper.getDeviceData(UIUtils.getContext(), "key_select_room_list");
        // The room switcher appears only when more than one room is stored; with zero or one room
        // the title has no right-side action.
        if (devicesData != null && devicesData.size() > 1) {
            mCommonTitle.setRightTextAndListener(getString(R.string.select_room), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SelectRoomPopWindow(MyBillActivity.this).show(mCommonTitle);

                }
            });
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentManager fm = getSupportFragmentManager();
        // After the activity is recreated these references are null, but the FragmentManager still
        // holds the fragments; recovering them by tag stops a second copy being added on top of
        // the first.
        if (mPendingFragment == null) {
            mPendingFragment = (MyBillFragment) fm.findFragmentByTag(MyBillFragment.class.getName());
        }
        if (mHistoryFragment == null) {
            mHistoryFragment = (MyBillHistoryFragment) fm.findFragmentByTag(MyBillHistoryFragment.class.getName());
        }
        FragmentTransaction transaction = fm.beginTransaction();
        //必须先隐藏所有fragment 避免fragment重叠
        hideFragments(transaction);
        switch (checkedId) {
            case R.id.bill_check_1:
                // Only the pending tab shows the bottom bar with the sum and pay button; the
                // history tab hides it.
                bottomLayout.setVisibility(View.VISIBLE);
                if (mPendingFragment == null) {
                    mPendingFragment = MyBillFragment.newInstance(getString(R.string.text_pending_bill));
                    transaction.add(R.id.fl_container, mPendingFragment, mPendingFragment.getClass().getName());
                } else {
                    transaction.show(mPendingFragment);
                }
                // commitAllowingStateLoss lets the tab switch commit even after the state has been
                // saved, accepting that the change may be lost on restore.
                transaction.commitAllowingStateLoss();
                break;
            case R.id.bill_check_2:
                bottomLayout.setVisibility(View.GONE);
                if (mHistoryFragment == null) {
                    mHistoryFragment = MyBillHistoryFragment.newInstance(getString(R.string.text_history_bill));
                    transaction.add(R.id.fl_container, mHistoryFragment, mHistoryFragment.getClass().getName());
                } else {
                    transaction.show(mHistoryFragment);
                }
                transaction.commitAllowingStateLoss();
                break;
        }
    }


    private void hideFragments(FragmentTransaction transaction) {
        if (mPendingFragment != null) {
            transaction.hide(mPendingFragment);
        }
        if (mHistoryFragment != null) {
            transaction.hide(mHistoryFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
        PayHelper.getInstance().unBindPayListener(this);
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
        }
    }

    @OnClick({R.id.bill_sum, R.id.pay_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bill_sum:
            case R.id.pay_now:
                if (!checkPayMoney()){
                    break;
                }
                // Payment also stops unless the pending fragment's showFreePay() returns true.
                if (!mPendingFragment.showFreePay()){
                    break;
                }
                //总额为负数或0
                String selectContract = mPendingFragment.getSelectContract();
                // An empty selection only shows a toast. A total of 0 or less opens a dialog
                // offering to call mendianPhone. Otherwise an ORDER PayInfo is built from the
                // selected ids, with deduction set to "1" or "".
                if (EmptyUtils.isNotEmpty(selectContract)) {

                    if (mPendingFragment.getTotalMoney() <= 0) {
                        Log.e("result", "金额负数");
                        TipCallPhoneDialog dialog = new TipCallPhoneDialog(getContext(), mendianPhone, "账单总额需大于0元，若您仍需抵扣，请联系管家处理", "一键拨打管家电话");
                        dialog.show();
                    } else {
                        PayInfo payInfo = new PayInfo();
                        payInfo.setPayPageType(PayPageType.ORDER);
                        payInfo.setTbsIds(selectContract);
                        if (mPendingFragment.haveDiKou()) {
                            payInfo.setDeduction("1");
                        }else{
                            payInfo.setDeduction("");
                        }
                        showPayDialog(payInfo);
                    }
                } else {
                    ToastManager.info("请选择需要支付的账单");
                }
                break;

        }
    }

    /**
     * Returns true only when payMoney > 0. A negative amount shows an error toast. Zero shows the
     * same toast only if the pending fragment reports a non-empty selection, so zero with nothing
     * selected fails silently, e.g. payMoney -5 gives a toast and false.
     */
    public boolean checkPayMoney() {
        if (payMoney < 0){
            ToastManager.errorLong("特殊情况,请联系管家");
        }
        if (payMoney == 0) {
            if (mPendingFragment != null) {
                //是否座未交等特殊情况
                if (!mPendingFragment.checkSelectEmpty()) {
                    ToastManager.errorLong("特殊情况,请联系管家");
                }
            }

        }
        return payMoney > 0;
    }

    /**
     * payMoney is cleared first, so an empty or unparsable sum leaves it at 0 and clears the
     * label. A sum that formats to "120.00" sets payMoney to 120.0; the "合计" label is shown only
     * while the pending fragment has a selection, otherwise control falls through to clear the
     * label.
     */
    public void setBillSum(String sum) {
        payMoney = 0;
        if (EmptyUtils.isNotEmpty(sum)) {
            //保留两位小数;
            String s = DecimalUtil.formatDoubleNumber(sum);
            try {
                payMoney = Double.valueOf(s);
                //已选择时显示合计
                if (mPendingFragment != null && !mPendingFragment.checkSelectEmpty()) {
                    billSum.setText("合计：" + s + "元");
                    payNow.setVisibility(View.VISIBLE);
                    return;
                }
                payNow.setVisibility(View.VISIBLE);
            } catch (NumberFormatException e) {
                payNow.setVisibility(View.VISIBLE);
            }
        }
        billSum.setText("");
    }

    //弹出支付dialog
    public void showPayDialog(PayInfo payInfo) {
        // A new dialog is created on every call and replaces the reference, so closeDialog can
        // only dismiss the latest one.
        mPayDailog = new PayDailog(MyBillActivity.this);
        mPayDailog.addPayInfo(payInfo);
        mPayDailog.setPayClickListener(new PayDialogListener() {
            @Override
            public void beforeStartupPayment(PayInfo payInfo, OrderInfo orderInfo) {
                // Kept so that onResume can hand them to checkIsNeedQuery after control returns
                // from the external payment app.
                mPayInfo = payInfo;
                mOrderInfo = orderInfo;
                isQuery = true;
            }
        });
        mPayDailog.show();
    }

    public void closeDialog() {
        if (mPayDailog != null && mPayDailog.isShowing()) {
            mPayDailog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isQuery) { //需要主动查询
            // The flag is cleared before querying, so later resumes do not repeat the query.
            isQuery = false;
            Subscription subscription = PayHelper.getInstance().checkIsNeedQuery(mPayInfo, mOrderInfo, this);
            if (mSubscriptions == null) {
                // The container is created lazily and unsubscribed in onDestroy, which stops a
                // pending query from calling back after the activity is gone.
                mSubscriptions = new CompositeSubscription();
            }

            // A null return from checkIsNeedQuery is skipped rather than added.
            if (subscription != null) {
                mSubscriptions.add(subscription);
            }

        }
    }

    //0成功1取消2失败3未安装
    @Override
    public void onPayCallBack(PayType type, int code) {
        // Any code other than success, cancel or not-installed falls to the failure dialog. The
        // not-installed message names WeChat for PayType.WX and Alipay for every other type.
        switch (code) {
            case PayConstants.PAY_SUCCESS:
                showTipDialog(true);
                break;
            case PayConstants.PAY_CANCEL:
                ToastManager.info("支付取消");
                break;
            case PayConstants.PAY_FAIL_NO_INSTALL:
                ToastManager.info("尚未安装" + (type.equals(PayType.WX) ? "微信" : "支付宝") + "，不能支付");
                break;
            default:
                showTipDialog(false);
                break;
        }
    }

    /**
     * Content, title, image and title color are all chosen from the one flag. On success the pay
     * dialog is closed and the selection cleared before the result dialog appears.
     */
    public void showTipDialog(boolean isSuccess) {
        ResultDialog dialog = new ResultDialog(MyBillActivity.this);
        dialog.setContent(UiUtils.getString(isSuccess ? R.string.tip_result_bill_success : R.string.tip_result_reserve_fail));
        dialog.setTitle(isSuccess ? "支付成功" : "支付失败");
        dialog.setImage(isSuccess ? R.mipmap.result_bg_top_success : R.mipmap.result_bg_top_fail);
        dialog.setTitleColor(isSuccess ? R.color.result_success : R.color.result_fial);
        if (isSuccess) {
            //关闭dialog
            closeDialog();
            //清除选择状态
            clearData();
        }
        dialog.show();
    }

    //清除选择状态
    public void clearData() {
        // Only the pending fragment is reset: its selection is cleared first, then it reloads.
        if (mPendingFragment != null) {
            mPendingFragment.clear();
            mPendingFragment.autoRefresh();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        //解析银联支付结果
        if (intent == null) {
            return;
        }
        PayHelper.getInstance().unionPayCallBackParse(intent);
    }
}
