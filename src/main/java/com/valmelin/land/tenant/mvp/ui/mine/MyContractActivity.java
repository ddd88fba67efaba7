/*
 * Lists the tenant's contracts under a countdown banner and sends each row's two buttons to
 * signing, renewal, payment or contract viewing. Data comes either from a bean passed in the
 * launching intent or from the presenter through task(), and getMyContractListSuccess fills both
 * the banner and the list. Payment goes through PayDailog and the PayHelper instance: the dialog
 * stores the pay and order info and sets isQuery before payment starts, onResume then asks
 * PayHelper whether to query the result, and onPayCallBack shows the outcome. A main-thread
 * Handler ticks the countdown once a second and reloads the list when it reaches zero; onDestroy
 * removes pending callbacks and unbinds the pay listener that initData bound.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.common.WebViewActivity;
import com.valmelin.land.tenant.constant.StringConstants;
import com.valmelin.land.tenant.dialog.ResultDialog;
import com.valmelin.land.tenant.dialog.SigningTipDialog;
import com.valmelin.land.tenant.help.DialogHelper;
import com.valmelin.land.tenant.help.PermissionHelper;
import com.valmelin.land.tenant.mvp.adapter.mine.MyContractAdapter;
import com.valmelin.land.tenant.mvp.contract.MyContractContract;
import com.valmelin.land.tenant.mvp.presenter.MyContractPresenter;
import com.valmelin.land.tenant.pay.PayDailog;
import com.valmelin.land.tenant.pay.constans.PayConstants;
import com.valmelin.land.tenant.pay.constans.PayPageType;
import com.valmelin.land.tenant.pay.constans.PayType;
import com.valmelin.land.tenant.pay.helper.PayHelper;
import com.valmelin.land.tenant.pay.in.PayCallBackListener;
import com.valmelin.land.tenant.pay.in.PayDialogListener;
import com.valmelin.land.tenant.pay.model.OrderInfo;
import com.valmelin.land.tenant.pay.model.PayInfo;
import com.valmelin.land.tenant.ui.other.FileDisplayX5Activity;
import com.valmelin.land.tenant.ui.signing.SigningAcitivity;
import com.valmelin.land.tenant.utils.TimeCountUtils;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.entity.hf.MyContractBean;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.event.BusManager;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.base.ac.BaseTitleActivity;
import com.teltanor.ui.widget.list.ListLayout;

import rx.Subscription;

public class MyContractActivity extends BaseTitleActivity<MyContractPresenter> implements MyContractContract.View, PayCallBackListener,
        BaseQuickAdapter.OnItemChildClickListener, ListLayout.TaskListener {
    @BindView(R.id.listLayout)
    ListLayout mListLayout;
    @BindView(R.id.contract_head_time)
    TextView contractHeadTime;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.ll_countdown_layout)
    RelativeLayout llCountdownLayout;
    private MyContractAdapter mAdapter;
    /**
     * Filled by the pay dialog's beforeStartupPayment together with mOrderInfo, and read in
     * onResume to check the payment result.
     */
    private PayInfo mPayInfo;//支付信息
    private OrderInfo mOrderInfo;
    /**
     * Set only when a payment is about to start and cleared on the next onResume, so the result
     * check runs once per payment attempt.
     */
    private boolean isQuery = false;//是否是需要主动查询的
    private PayDailog mPayDailog;//支付弹窗
    /**
     * Remaining countdown, lowered by one on each one-second tick of update_thread, so it counts
     * seconds.
     */
    private long countTime;
    private AlertDialog mAlertDialog;

    /**
     * Launches with no preloaded bean, so initData fetches the list with pullRefresh.
     */
    public static void launch(Context context) {
        launch(context, null);
    }

    public static void launch(Context context, MyContractBean contractListBean) {
        Intent intent = new Intent(context, MyContractActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (contractListBean != null) {
            // Stored under the "MyContractBean" key, which initData reads back with
            // getParcelableExtra.
            intent.putExtra("MyContractBean", contractListBean);
        }
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_my_contract);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_contract;
    }

    @Override
    public MyContractPresenter newP() {
        return new MyContractPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Paired with unBindPayListener in onDestroy.
        PayHelper.getInstance().bindPayListener(this);
        mAdapter = new MyContractAdapter();
        mAdapter.setOnItemChildClickListener(this);
        mListLayout.setTaskListener(this);
        mListLayout.addOnItemChildClickListener(this);
        mListLayout.setEmptyImg(R.mipmap.empty_reserve);
        mListLayout.setEmptyText("暂无合同");
        mListLayout.setAdaper(mAdapter);
        // The loading view stays up until either the refresh below or the direct render replaces
        // it.
        mListLayout.showLoadingView();
        MyContractBean contractListBean = getIntent().getParcelableExtra("MyContractBean");
        // With no bean in the intent the list is fetched; with one, it is drawn at once without a
        // request. onResume also refreshes whenever no payment query is pending.
        if (EmptyUtils.isEmpty(contractListBean)) {
            mListLayout.pullRefresh();
        } else {
            getMyContractListSuccess(contractListBean);
        }
    }

    @Override
    public void showErrorPage() {
        mListLayout.showErrorView();
    }

    @Override
    public void task() {
        getP().getMyContractList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row comes from the adapter's data at the clicked position. Child views other than
        // the two buttons below are ignored.
        MyContractBean.ListBean item = (MyContractBean.ListBean) adapter.getData().get(position);
        int i = view.getId();
        if (i == R.id.btn_renewal) {
            rightBtnClcik(item);
        } else if (i == R.id.item_contract_btn) {
            lfteBtnClick(item);
        }
    }

    /**
     * 续约点击
     */
    private void rightBtnClcik(MyContractBean.ListBean bean) {
        // A signed contract (state 1) whose renewal status is 3 opens signing with the last flag
        // true. The mode argument is 1 when an old contract id is present and 0 otherwise, e.g. an
        // empty oldContractId gives mode 0.
        if (bean.getState() == 1 && bean.getRenewApplyStatus() == 3) {
            if (!TextUtils.isEmpty(bean.getOldContractId())) {
                SigningAcitivity.launch(this, bean.getHouseId(), 1, bean.getContractId(), true);
            } else {
                SigningAcitivity.launch(this, bean.getHouseId(), 0, bean.getContractId(), true);
            }
        } else {
            String renewFlag = bean.getRenewFlag();
            int renewApplyStatus = bean.getRenewApplyStatus();
            // Otherwise renewal only acts when renewFlag is "1" and the status is not 4: statuses
            // 0 and 2 open signing with the flag false, 3 with the flag true, and 1 or any other
            // value does nothing.
            if (("1".equals(renewFlag)) && renewApplyStatus != 4) {
                if (renewApplyStatus == 0) {
                    SigningAcitivity.launch(this, bean.getHouseId(), 1, bean.getContractId(), false);
                } else if (renewApplyStatus == 1) {//不做处理

                } else if (renewApplyStatus == 2) {
                    SigningAcitivity.launch(this, bean.getHouseId(), 1, bean.getContractId(), false);
                } else if (renewApplyStatus == 3) {
                    SigningAcitivity.launch(this, bean.getHouseId(), 1, bean.getContractId(), true);
                }
            }
        }

    }

    private void lfteBtnClick(MyContractBean.ListBean contractListBean) {
        // State 1 opens details or starts signing, state 2 pays, states 3 and 4 view the contract,
        // and any other state does nothing.
        int state = contractListBean.getState();
        if (state == 1) {
            int renewApplyStatus = contractListBean.getRenewApplyStatus();
            // Renewal status 1 or 3 shows the details screen. Any other status asks the presenter
            // to send a signing code, and the answer arrives in onSendCodeSuccess.
            if (renewApplyStatus == 1 || renewApplyStatus == 3) {
                Bundle bundle = new Bundle();
                bundle.putString("key_current_contract_id", contractListBean.getContractId());
                UIUtils.openActivity(this, MyContractDetailActivity.class, bundle);
            } else {
                //签约点击
                getP().signingSendCode(contractListBean);
            }
        } else if (state == 2) {
            pay(contractListBean.getContractId());
        } else if (state == 3 || state == 4) {//点击查看合同
            //电子合同
            if (StringConstants.IS_ELE_CONTRACT.equals(contractListBean.getIsEle())) {
                viewElectronicContracts(contractListBean.getEleContractUrl());
            } else {
                //查看合同详情
                Bundle bundle = new Bundle();
                bundle.putString("key_current_contract_id", contractListBean.getContractId());
                UIUtils.openActivity(this, MyContractDetailActivity.class, bundle);
            }
        }
    }

    private void viewElectronicContracts(String url) {
        // openFile runs from the callback handed to PermissionHelper together with the storage
        // permission.
        PermissionHelper.requestPermission(this, new Runnable() {
            @Override
            public void run() {
                openFile(url);
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void openFile(String url) {
        if (EmptyUtils.isNotEmpty(url)) {
            // The suffix test only matches "pdf" and "PDF": ".../a.PDF" opens in
            // FileDisplayX5Activity, while ".../a.Pdf" or an HTML link opens in WebViewActivity.
            if (url.endsWith("pdf") || url.endsWith("PDF")) {
                FileDisplayX5Activity.launch(this, "电子合同", url);
            } else {
                WebViewActivity.launch(this, "电子合同", url);
            }
        } else {
            // A null or empty url only shows a toast.
            ToastManager.error("暂无合同信息");
        }
    }

    @Override
    public void getMyContractListSuccess(MyContractBean contractListBean) {
        // A null bean leaves every view unchanged, including the loading view.
        if (contractListBean != null) {
            Log.e("result", "getMyContractListSuccess: " + contractListBean.getSignType());
            // Sign type "4" picks its message by timeType, and a missing timeType clears the
            // text. Any other non-null type shows the 30-minute notice, where "1" means signing
            // and anything else means payment.
            if (contractListBean.getSignType() != null) {
                if (contractListBean.getSignType().equals("4")) {
                    if ("2".equals(contractListBean.getTimeType())) {
                        tvCountDown.setText("合同确认无误，请尽快支付");
                    } else if ("1".equals(contractListBean.getTimeType())) {
                        tvCountDown.setText("合同确认无误，请尽快签字");
                    } else {
                        tvCountDown.setText("");
                    }
                } else {
                    tvCountDown.setText("30分钟内未"+(("1".equals(contractListBean.getTimeType()))?"在线签字确认":"在线支付确认")+"将自动取消合同");
                }
            }
            // Only time types "1" and "2" use the countdown. A time of zero or less shows "00:00"
            // without starting the ticker or changing the banner's visibility, and any other type
            // hides the banner.
            if ("1".equals(contractListBean.getTimeType()) || "2".equals(contractListBean.getTimeType())) {
                if (contractListBean.getTime() <= 0) {
                    contractHeadTime.setText("00:00");
                } else {
                    startCountDown(contractListBean.getTime(), contractListBean.getTimeType());
                }
            } else {
                llCountdownLayout.setVisibility(View.GONE);
            }
            // The list is set whatever the time type, so the countdown and the rows update
            // together.
            mListLayout.setData(contractListBean.getList());
        }
    }

    @Override
    public void applyForRenewalSuccess(String info) {
        //提交申请成功
        mAlertDialog = DialogHelper.showHintDialog(this, UiUtils.getString(R.string.renewal_application_hint));
        // The hint dialog closes itself after 4 seconds through mRunnable, and onDestroy removes
        // that callback if it is still pending.
        handler.postDelayed(mRunnable, 4000);
        pullRefresh();
    }

    /**
     * 点击签约，判断合同
     */
    @Override
    public void onSendCodeSuccess(String key, MyContractBean.ListBean signInfo) {
        // Ends the loading state of the send-code request. The code the user submits goes back to
        // the presenter with the key and row from this call.
        hideLoading();
        SigningTipDialog dialog = new SigningTipDialog(this);
        dialog.setOnSubmitListener(new SigningTipDialog.SubmitListener() {
            @Override
            public void onClickSubmit(String code) {
                showLoading("");
                getP().signingCheckInfo(code, key, signInfo);
            }
        });
        dialog.showDialog();
    }

    @Override
    public void onContractTemplatePrint(MyContractBean.ListBean signInfo) {
        hideLoading();
        // Opens the signing page at the row's eleUrl once the presenter reports the template is
        // ready.
        WebViewActivity.launch(this, "在线签约", signInfo.getEleUrl());
    }

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            closeTipsDialog();
        }
    };

    private void closeTipsDialog() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    private void pay(String contractId) {
        // Each call creates a new dialog and replaces mPayDailog, so closeDialog only reaches the
        // latest one.
        mPayDailog = new PayDailog(this);
        PayInfo payInfo = new PayInfo();
        payInfo.setPayPageType(PayPageType.CONTRACT);
        payInfo.setContractId(contractId);
        mPayDailog.addPayInfo(payInfo);
        mPayDailog.setPayClickListener(new PayDialogListener() {
            @Override
            public void beforeStartupPayment(PayInfo payInfo, OrderInfo orderInfo) {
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

    /**
     * 银联回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result Intent is dropped; otherwise PayHelper parses it.
        if (data == null) {
            return;
        }
        PayHelper.getInstance().unionPayCallBackParse(data);
    }

    /**
     * 支付结果回调
     *
     * @param type       支付类型
     * @param resultCode 支付结果：0 成功 1 取消 3微信或支付宝没安装 其他 失败
     */
    @Override
    public void onPayCallBack(PayType type, int resultCode) {
        // Success and failure open a result dialog, and cancel and not-installed only show a
        // toast. PAY_FAIL and any unknown code share the failure path.
        switch (resultCode) {
            case PayConstants.PAY_SUCCESS:
                showTipDialog(true);
                break;
            case PayConstants.PAY_CANCEL:
                ToastManager.info("支付取消");
                break;
            case PayConstants.PAY_FAIL_NO_INSTALL:
                // Any type other than WX is named as Alipay in the toast.
                String name = type.equals(PayType.WX) ? "微信" : "支付宝";
                ToastManager.info("尚未安装" + name + "，不能支付");
                break;
            case PayConstants.PAY_FAIL:
            default:
                showTipDialog(false);
                break;
        }
    }

    public void showTipDialog(boolean isSuccess) {
        ResultDialog dialog = new ResultDialog(this);
        int message = isSuccess ? R.string.tip_result_bill_success : R.string.tip_result_reserve_fail;
        dialog.setContent(UiUtils.getString(message));
        dialog.setTitle(isSuccess ? "支付成功" : "支付失败");
        dialog.setImage(isSuccess ? R.mipmap.result_bg_top_success : R.mipmap.result_bg_top_fail);
        dialog.setTitleColor(isSuccess ? R.color.result_success : R.color.result_fial);
        // Only success closes the pay dialog, reloads this list and posts "refresh_room" on the
        // bus. Failure only shows the dialog.
        if (isSuccess) {
            closeDialog();
            pullRefresh();
            BusManager.getBus().post("refresh_room", "");
        }
        dialog.show();
    }

    private void startCountDown(int countTimeLong, String timeType) {
        // Same time-type guard as the caller, so the method can also be called on its own.
        if (!"1".equals(timeType) && !"2".equals(timeType)) {
            llCountdownLayout.setVisibility(View.GONE);
            return;
        }
        // Any pending tick is removed before restarting, so repeated list loads do not stack
        // tickers that would each lower countTime.
        handler.removeCallbacks(update_thread);
        countTime = countTimeLong;
        String countTimeStr = TimeCountUtils.formatLongToTimeStr(countTime);
        contractHeadTime.setText(countTimeStr);
        llCountdownLayout.setVisibility(View.VISIBLE);
        // The first value shows at once and the first decrement comes one second later. For 120
        // the screen shows 120, then 119 a second later, and so on.
        handler.postDelayed(update_thread, 1000);
    }

    /**
     * Created when the activity is built on the main thread, so its callbacks can touch views.
     */
    Handler handler = new Handler();
    Runnable update_thread = new Runnable() {
        @Override
        public void run() {
            // At countTime 1 the decrement gives 0, so no further tick is posted. The list
            // reloads, which may restart the countdown with fresh data, and handlerStop gets
            // message 1.
            countTime--;
            if (countTime > 0) {
                String countTimeStr = TimeCountUtils.formatLongToTimeStr(countTime);
                contractHeadTime.setText(countTimeStr);
                handler.postDelayed(this, 1000);
            } else {
                Message m = new Message();
                    m.what = 1;
                    mListLayout.pullRefresh();
                handlerStop.sendMessage(m);

            }

        }
    };
    /**
     * Message 1 zeroes countTime and removes any queued tick; other message codes only go to the
     * superclass.
     */
    final Handler handlerStop = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) { //判断标志位
                case 1:
                    //关闭定时器
                    countTime = 0;
                    handler.removeCallbacks(update_thread);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (isQuery) {
            isQuery = false;
            // Any returned Subscription joins getSubscriptions(); a null one is skipped.
            Subscription subscription = PayHelper.getInstance().checkIsNeedQuery(mPayInfo, mOrderInfo, this);
            if (subscription != null) {
                getSubscriptions().add(subscription);
            }
        } else {
            // Refreshes without the loading view, unlike the public pullRefresh below.
            mListLayout.pullRefresh();
        }
    }

    public void pullRefresh() {
        // The loading view is shown first so it covers the list while the reload runs.
        mListLayout.showLoadingView();
        mListLayout.pullRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the renewal hint and unbinds the pay listener. Zeroing countTime and removing
        // both runnables stops any further tick or hint-close from running.
        closeTipsDialog();
        PayHelper.getInstance().unBindPayListener(this);
        countTime = 0;
        handler.removeCallbacks(update_thread);
        handler.removeCallbacks(mRunnable);
    }

}
