/*
 * Bottom-anchored payment dialog. initData closes it at once if the pay mode is unset. Otherwise
 * it shows only the pay-type rows that PayHelper reports, preselects PayType.WX and registers with
 * PayHelper for pay callbacks. A caller must supply a PayInfo through addPayInfo before submit.
 * Submit stamps the chosen PayType on that PayInfo, checks the fields its PayPageType needs and
 * hands it to PayPresenter.dispatchPay. Through IPayView the presenter can disable or re-enable
 * the submit button, show or hide a loading tip, close the dialog, or notify the PayDialogListener
 * before payment starts.
 */
package com.valmelin.land.tenant.pay;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.pay.constans.PayConstants;
import com.valmelin.land.tenant.pay.constans.PayMode;
import com.valmelin.land.tenant.pay.constans.PayPageType;
import com.valmelin.land.tenant.pay.constans.PayType;
import com.valmelin.land.tenant.pay.helper.PayHelper;
import com.valmelin.land.tenant.pay.in.IPayView;
import com.valmelin.land.tenant.pay.in.PayCallBackListener;
import com.valmelin.land.tenant.pay.in.PayDialogListener;
import com.valmelin.land.tenant.pay.model.OrderInfo;
import com.valmelin.land.tenant.pay.model.PayInfo;
import com.teltanor.network.exception.JesException;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.tool.utils.log.LogUtil;
import com.teltanor.ui.common.PerfectClickListener;
import com.teltanor.ui.dialog.QMUITipDialog;
import com.teltanor.ui.dialog.base.BaseDailog;
import com.teltanor.ui.dialog.base.OnCloseListener;

/**
 * @Description 支付弹窗
 */

public class PayDailog extends BaseDailog implements IPayView, PayCallBackListener {

    /**
     * setUi ticks only the box whose row matches payType and clears the other two.
     */
    private CheckBox itemCbWeixin;

    private CheckBox itemCbZfb;

    private CheckBox itemCbYl;

    private Button btnSubmit;

    /**
     * Starts as WX in initData, is replaced by row clicks and is copied onto mPayInfo at submit.
     */
    private PayType payType;

    private Activity mContext;

    private PayDialogListener listener;

    /**
     * Set only by addPayInfo; payment() stops with pay_error while it is null.
     */
    private PayInfo mPayInfo;

    /**
     * Built lazily and then reused, so the tip word given on the first showLoading call stays for
     * every later call.
     */
    private QMUITipDialog mLoadingTipDialog;

    /**
     * Stays null if initData returned early, which payment() checks before dispatching.
     */
    private PayPresenter mPresenter;


    public PayDailog(Activity context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_payment;
    }

    @Override
    public boolean setIsCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected void initData() {
        // With no usable pay mode the dialog closes before any view lookup or PayHelper binding,
        // so btnSubmit, the checkboxes and the presenter stay unset.
        if (PayConstants.PAY_MODE == null || PayConstants.PAY_MODE.getType() == PayMode.NO_INIT.getType()) {
            ToastManager.info("请刷新页面后,再调起支付!");
            dismiss(false);
            return;
        }

        mWindow.setGravity(Gravity.BOTTOM);  //设置Dialog屏幕位置，这行代码把Dialog放在屏幕底部
        mWindow.setWindowAnimations(R.style.BottomAnim);

        F(R.id.popu_img_rent_close).setOnClickListener(mPerfectClickListener);

        btnSubmit = (Button) F(R.id.btn_submit);
        btnSubmit.setOnClickListener(mPerfectClickListener);



        RelativeLayout itemYl = (RelativeLayout) F(R.id.item_rl_yl);
        RelativeLayout itemZfb = (RelativeLayout) F(R.id.item_rl_zfb);
        RelativeLayout itemWeiXin = (RelativeLayout) F(R.id.item_rl_weixin);

        // All three rows share one listener, and onNoDoubleClick tells them apart by view id.
        F(R.id.item_rl_weixin).setOnClickListener(mPerfectClickListener);
        F(R.id.item_rl_zfb).setOnClickListener(mPerfectClickListener);
        F(R.id.item_rl_yl).setOnClickListener(mPerfectClickListener);

        itemCbWeixin = (CheckBox) F(R.id.item_cb_weixin);
        itemCbZfb = (CheckBox) F(R.id.item_cb_zfb);
        itemCbYl = (CheckBox) F(R.id.item_cb_yl);

        // A hidden row cannot be clicked, so its pay type can only be chosen by the WX default
        // below.
        itemWeiXin.setVisibility(PayHelper.getInstance().isContainsWx() ? View.VISIBLE : View.GONE);
        itemZfb.setVisibility(PayHelper.getInstance().isContainsAlipay() ? View.VISIBLE : View.GONE);
        itemYl.setVisibility(PayHelper.getInstance().isContainsYl() ? View.VISIBLE : View.GONE);

        payType = PayType.WX;

        setUi();

        // The presenter gets this dialog as its IPayView and reports back through setupView,
        // resetView, closeView and the loading methods.
        mPresenter = new PayPresenter(mContext, this);

        resetView();

        // Binding lets onPayCallBack reach this dialog; dismiss undoes it.
        PayHelper.getInstance().bindPayListener(this);
    }

    @Override
    public void dismiss(boolean animated) {
        // The animated flag is ignored; every close path runs through here, so each one unbinds
        // from PayHelper.
        super.dismiss();
        PayHelper.getInstance().unBindPayListener(this);
    }

    /**
     * Guards run in order: a pay type must be chosen, YL needs PAY_MODE YL_ADN_YS, and PayInfo and
     * presenter must exist. Each failure shows a toast and returns.
     */
    private void payment() {
        if (payType == null) {
            ToastManager.info(R.string.no_select_pay_type);
            return;
        }

        if (!PayConstants.PAY_MODE.equals(PayMode.YL_ADN_YS) && payType.equals(PayType.YL)) {
            ToastManager.info(R.string.pay_error);
            return;
        }

        if (mPayInfo == null) {
            ToastManager.info(R.string.pay_error);
            return;
        }

        if (mPresenter == null) {
            ToastManager.info(R.string.pay_error);
            return;
        }

        // The type is stamped before validation so that the presenter receives the user's current
        // choice.
        mPayInfo.setPayType(payType);

        // checkPaymentInfo returns true when a field is missing and has already shown its own
        // toast.
        if (checkPaymentInfo()) {
            return;
        }
        mPresenter.dispatchPay(mPayInfo);
    }

    /**
     * 检查参数
     *
     * @return 参数不完整时返回true
     */
    private boolean checkPaymentInfo() {

        // An empty page type fails every kind of payment; the branches below then demand different
        // fields per page type.
        if (EmptyUtils.isEmpty(mPayInfo.getPayPageType())) {
            ToastManager.error("未知错误");
            LogUtil.e("页面类型不能为空");
            return true;
        }

        // RESERVE needs house id, time, user id and ZukeName. CONTRACT needs a contract id, ORDER
        // needs TbsIds and LATEFEE needs a ChengzuId. Any other page type passes with no further
        // checks.
        if (PayPageType.RESERVE.equals(mPayInfo.getPayPageType())) {
            if (EmptyUtils.isEmpty(mPayInfo.getHouseId())) {
                ToastManager.error("缺少房间信息");
                return true;
            }
            if (EmptyUtils.isEmpty(mPayInfo.getTime())) {
                ToastManager.error("支付时间错误");
                return true;
            }
            if (EmptyUtils.isEmpty(mPayInfo.getUserId())) {
                ToastManager.error("缺少用户id");
                return true;
            }
            if (EmptyUtils.isEmpty(mPayInfo.getZukeName())) {
                ToastManager.error("缺少姓名");
                return true;
            }
        } else if (PayPageType.CONTRACT.equals(mPayInfo.getPayPageType())) {
            if (EmptyUtils.isEmpty(mPayInfo.getContractId())) {
                ToastManager.error("缺少支付信息:01");
                return true;
            }
        } else if (PayPageType.ORDER.equals(mPayInfo.getPayPageType())) {
            if (EmptyUtils.isEmpty(mPayInfo.getTbsIds())) {
                ToastManager.error("缺少支付信息:02");
                return true;
            }
        } else if (PayPageType.LATEFEE.equals(mPayInfo.getPayPageType())) {
            if (EmptyUtils.isEmpty(mPayInfo.getChengzuId())) {
                ToastManager.error("缺少支付信息:03");
                return true;
            }
        }

        return false;
    }

    /**
     * Shared by the close icon, the submit button and the three pay-type rows.
     */
    PerfectClickListener mPerfectClickListener = new PerfectClickListener() {

        @Override
        protected void onNoDoubleClick(View v) {
            int id = v.getId();
            if (id == R.id.popu_img_rent_close) {
                // The dialog is dismissed before rightClose is sent, so the listener sees it
                // already closed.
                dismiss(false);
                if (listener != null) {
                    listener.rightClose();
                }
            } else if (id == R.id.btn_submit) {
                payment();
            } else if (id == R.id.item_rl_weixin) {
                // Picking a row only changes the selection and the ticks; nothing is sent until
                // submit.
                payType = PayType.WX;
                setUi();
            } else if (id == R.id.item_rl_zfb) {
                payType = PayType.ZFB;
                setUi();
            } else if (id == R.id.item_rl_yl) {
                payType = PayType.YL;
                setUi();
            }
        }
    };

    private void setUi() {

        itemCbWeixin.setChecked(PayType.WX.equals(payType) ? true : false);
        itemCbZfb.setChecked(PayType.ZFB.equals(payType) ? true : false);
        itemCbYl.setChecked(PayType.YL.equals(payType) ? true : false);
    }

    /**
     * 设置支付弹窗监听
     *
     * @param listener
     */
    public void setPayClickListener(PayDialogListener listener) {
        this.listener = listener;
    }

    /**
     * 传入支付基本信息
     *
     * @param mPayInfo
     */
    public void addPayInfo(PayInfo mPayInfo) {
        // The reference is kept, and payment() later calls setPayType on that same object.
        this.mPayInfo = mPayInfo;
    }

    /**
     * 支付按钮点击，不可点击
     */
    @Override
    public void setupView() {
        // Called by the presenter through IPayView.
        btnSubmit.setEnabled(false);
    }

    /**
     * 支付按钮点击，可点击
     */
    @Override
    public void resetView() {
        btnSubmit.setEnabled(true);
    }

    /**
     * 界面关闭
     */
    @Override
    public void closeView() {
        dismiss(false);
    }

    /**
     * 支付启动前，回调
     *
     * @param payInfo
     */
    @Override
    public void startUpPay(PayInfo payInfo, OrderInfo orderinfo) {
        // Without a listener set, the pre-payment notice is dropped.
        if (listener != null) {
            listener.beforeStartupPayment(payInfo, orderinfo);
        }
    }

    @Override
    public void showLoading(String message) {

        if (mLoadingTipDialog == null) {
            mLoadingTipDialog = new QMUITipDialog.Builder(mContext)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(message)
                    .create();
        }

        mLoadingTipDialog.show();
    }

    @Override
    public void hideLoading() {
        // If no tip exists yet, one is built just to be dismissed, so this never acts on a null
        // dialog.
        if (mLoadingTipDialog == null) {
            mLoadingTipDialog = new QMUITipDialog.Builder(mContext)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create();
        }
        mLoadingTipDialog.dismiss();
    }

    /**
     * Presenter messages and errors have empty bodies and show nothing.
     */
    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(JesException jesException) {
    }

    @Override
    public void showError(JesException jesException, boolean b) {
    }

    public void initPay() {
        // The registered callback only logs the order number and result; it changes no dialog
        // state.
        UnifyPayPlugin.getInstance(mContext).setListener(new UnifyPayListener() {
            @Override
            public void onResult(String orderNumber, String resultInfo) {
                LogUtil.i("支付回调" + orderNumber + "   =  " + resultInfo);
            }
        });
    }

    @Override
    public BaseDailog setOnCloseListener(OnCloseListener onCloseListener) {

        // A visible loading tip is closed before the close listener is registered with the base
        // dialog.
        if (mLoadingTipDialog != null && mLoadingTipDialog.isShowing()) {
            mLoadingTipDialog.dismiss();
        }
        return super.setOnCloseListener(onCloseListener);
    }

    @Override
    public void onPayCallBack(PayType payType, int payCode) {
        // Every pay callback re-enables submit, whatever the type or code.
        resetView();
    }
}
