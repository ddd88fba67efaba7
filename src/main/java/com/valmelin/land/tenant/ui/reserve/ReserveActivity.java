/*
 * A reservation form for one room, whose id comes in through the "roomId" extra. The form is
 * prefilled with the user's phone and a date, and the presenter loads the room's reservation info.
 * The pay button only becomes clickable once reqSuccess gets a non-empty deposit. Pressing it
 * validates name, phone and date, shows the rules dialog, then the pay dialog. Payment goes
 * through PayHelper: isQuery is set before the external payment and the query runs on the next
 * onResume. Every result except a missing pay app ends in opening MyReserveListActivity. A cancel
 * opens it right away; success and failure open it when their result dialog closes.
 */
package com.valmelin.land.tenant.ui.reserve;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valmelin.land.tenant.MainActivity;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.ReserveInfo;
import com.valmelin.land.tenant.dialog.ReserveRuleDialog;
import com.valmelin.land.tenant.dialog.ResultDialog;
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
import com.valmelin.land.tenant.ui.reserve.p.ReservePresenter;
import com.valmelin.land.tenant.ui.reserve.v.IReserveView;
import com.valmelin.land.tenant.utils.DateUtils;
import com.valmelin.land.tenant.utils.EditTextUtils;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.manager.ActivityUtils;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.base.ac.BaseStatusBarActivity;
import com.teltanor.ui.common.PerfectClickListener;
import com.teltanor.ui.dialog.base.OnCloseListener;
import com.teltanor.ui.helper.PageStateHelper;
import com.teltanor.ui.widget.status.OnRetryListener;

import rx.Subscription;

public class ReserveActivity extends BaseStatusBarActivity<ReservePresenter> implements IReserveView, OnRetryListener, PayCallBackListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.bottom_view)
    View bottomView;
    @BindView(R.id.rooview)
    LinearLayout rootView;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Read from the intent in getIntent, then used for loading, for retry, and as the house id in
     * PayInfo.
     */
    private String mRoomId;
    private PageStateHelper mPageStateHelper;
    @BindView(R.id.toolbar)
    LinearLayout mToolbar;
    /**
     * Set in beforeStartupPayment and cleared on the first onResume after it, so each payment is
     * queried once.
     */
    private boolean isQuery;
    private PayInfo mPayInfo;
    private OrderInfo mOrderInfo;
    /**
     * Kept so closeDialog can dismiss the pay dialog after a result.
     */
    private PayDailog mPayDailog;

    @Override
    public ReservePresenter newP() {
        return new ReservePresenter();
    }

    @Override
    protected int bindView(Bundle savedInstanceState) {
        return R.layout.activity_reserve;
    }

    public static void launch(Context context, String roomId) {
        Intent intent = new Intent(context, ReserveActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The key "roomId" must match the one read in getIntent.
        intent.putExtra("roomId", roomId);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntent(Intent intent) {
        mRoomId = intent.getStringExtra("roomId");
        // The result is EmptyUtils.isEmpty(mRoomId), so a missing or empty room id makes this
        // return true.
        return EmptyUtils.isEmpty(mRoomId);
    }

    @Override
    protected void setStatusBar() {
        setTransparentStatusBar(mToolbar);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        PayHelper.getInstance().bindPayListener(this);
        // This activity is the retry listener, and the content view is shown at once so the form
        // stays usable while the info loads.
        mPageStateHelper = new PageStateHelper(this, rootView, this);
        mPageStateHelper.showContentView();
        tvRight.setText("立即支付");
        // Back and pay share one PerfectClickListener, which routes clicks by view id in
        // onNoDoubleClick.
        ivBack.setOnClickListener(mPerfectClickListener);
        tvPhone.setText(UserInfoManager.getInstance().getPhone());
        // This date string becomes the reservation time in PayInfo once the form is submitted.
        tvDate.setText(DateUtils.getDateAfter(6, "yyyy-MM-dd"));

        getP().getSigningInfo(mRoomId);
        EditTextUtils.setFilters(etName, 10);
    }

    @Override
    protected View getNeedToHideView() {
        return bottomView;
    }

    @Override
    public void reqSuccess(ReserveInfo info) {
        mPageStateHelper.showContentView();
        // Only a non-empty deposit attaches the click listener to tvRight; otherwise the button
        // shows its text but reserve can never be reached. For example, a deposit of "500" shows
        // 定金：500元.
        if (EmptyUtils.isNotEmpty(info.getScheduleDeposit())) {
            tvLeft.setText("定金：" + info.getScheduleDeposit() + "元");
            tvRight.setOnClickListener(mPerfectClickListener);
        }

    }



    private void reserve() {
        // Every value is trimmed. The phone comes from the text view that initData filled from
        // UserInfoManager.
        final String name = etName.getText().toString().trim();
        final String phone = tvPhone.getText().toString().trim();
        final String date = tvDate.getText().toString().trim();
        // Checks run in the order name, phone, date; the first empty one shows a toast and stops
        // the submit.
        if (EmptyUtils.isEmpty(name)) {
            ToastManager.info("姓名不能为空");
            return;
        }
        if (EmptyUtils.isEmpty(phone)) {
            ToastManager.info("电话号码不能为空");
            return;
        }
        if (EmptyUtils.isEmpty(date)) {
            ToastManager.info("日期不能为空");
            return;
        }
        // The values are captured as final locals, so confirming the rules dialog opens the pay
        // dialog with what was on the form at press time.
        ReserveRuleDialog reserveRuleDialog = new ReserveRuleDialog(this);
        reserveRuleDialog.setOnCloseListener(new OnCloseListener() {
            @Override
            public void onDailogClose(Dialog dialog, boolean confirm) {
                if (confirm) {
                    showPayDialog(name, phone, date);
                }
            }
        });
        reserveRuleDialog.showDialog();
    }

    @Override
    public void showErrorPage() {
        super.showErrorPage();
        // super runs first, then the helper replaces the content with its error view, whose retry
        // leads to onRetry.
        mPageStateHelper.showErrorView();
    }

    @Override
    public void onRetry(int retrytype) {
        // Shows the loading view and repeats the load; reqSuccess switches back to the content
        // view.
        mPageStateHelper.showLoadingView();
        getP().getSigningInfo(mRoomId);
    }

    private void showPayDialog(final String name, final String phone, final String date) {
        mPayDailog = new PayDailog(this);
        PayInfo payInfo = new PayInfo();
        payInfo.setPayPageType(PayPageType.RESERVE);
        payInfo.setHouseId(mRoomId);
        // An empty houseShouDingId is sent here, where the reservation list sends the listed
        // record's id; the time is the date from the form.
        payInfo.setHouseShouDingId("");
        payInfo.setTime(date);
        payInfo.setZukePhone(phone);
        payInfo.setZukeName(name);
        payInfo.setUserId(UserInfoManager.getInstance().getUserId());
        mPayDailog.addPayInfo(payInfo);
        mPayDailog.setPayClickListener(new PayDialogListener() {
            @Override
            public void beforeStartupPayment(PayInfo payInfoLocal, OrderInfo orderInfoLocal) {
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
        // The flag keeps the first onResume from querying. After the user returns from the pay
        // app, the query runs once and any Subscription it returns is added to the activity's
        // subscriptions.
        if (isQuery) {
            isQuery = false;
            Subscription subscription = PayHelper.getInstance().checkIsNeedQuery(mPayInfo, mOrderInfo, this);
            if (subscription != null) {
                if (subscription != null)
                    getSubscriptions().add(subscription);
            }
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
        // A result without data is ignored; any other result, whatever its request code, goes to
        // PayHelper for parsing.
        if (intent == null) {
            return;
        }
        PayHelper.getInstance().unionPayCallBackParse(intent);
    }

    @Override
    public void onPayCallBack(PayType payType, int resultCode) {
        switch (resultCode) {
            case PayConstants.PAY_SUCCESS:
                showTipDialog(true);
                break;
            // A cancel closes the pay dialog, calls finishOtherActivities with MainActivity, and
            // opens the reservation list with no result dialog.
            case PayConstants.PAY_CANCEL:
                ToastManager.info("支付取消");
                closeDialog();
                ActivityUtils.finishOtherActivities(MainActivity.class);
                MyReserveListActivity.launch(this);
                break;
            // Only a toast is shown, so the user stays on the form and can choose another payment.
            case PayConstants.PAY_FAIL_NO_INSTALL:
                ToastManager.info("尚未安装" + (payType.equals(PayType.WX) ? "微信" : "支付宝") + "，不能支付");
                break;
            default:
                // Any code not matched above shows the failure dialog, which also leads to the
                // list when closed.
                showTipDialog(false);
                break;
        }
    }

    public void showTipDialog(boolean isSuccess) {
        ResultDialog tipDialog = new ResultDialog(this);
        tipDialog.setContent(UiUtils.getString(isSuccess ? R.string.tip_result_reserve_success : R.string.tip_result_reserve_fail));
        tipDialog.setTitle(isSuccess ? "预定成功" : "支付失败");
        tipDialog.setImage(isSuccess ? R.mipmap.result_bg_top_success : R.mipmap.result_bg_top_fail);
        tipDialog.setTitleColor(isSuccess ? R.color.result_success : R.color.result_fial);
        // The confirm flag is ignored, so any way of closing the result dialog leads to the same
        // navigation for success and failure.
        tipDialog.setOnCloseListener(new OnCloseListener() {
            @Override
            public void onDailogClose(Dialog dialog, boolean confirm) {
                closeDialog();
                ActivityUtils.finishOtherActivities(MainActivity.class);
                MyReserveListActivity.launch(ReserveActivity.this);
            }
        });
        tipDialog.show();
    }

    public void closeDialog() {
        if (mPayDailog != null && mPayDailog.isShowing()) {
            mPayDailog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from PayHelper so results stop reaching this activity once it is destroyed.
        PayHelper.getInstance().unBindPayListener(this);
    }

    /**
     * Created when the activity is constructed, so it already exists when initData and reqSuccess
     * attach it to views.
     */
    PerfectClickListener mPerfectClickListener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_right:
                    reserve();
                    break;
            }
        }
    };


}
