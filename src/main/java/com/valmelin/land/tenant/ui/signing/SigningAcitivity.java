/*
 * Holds the signing choices in a chain of fields: mSigningBean, then mDuration, then mPaymentType
 * picked from mPaymentTypes. Each new choice blanks everything after it before the presenter is
 * asked again, and the presenter answers through the ISigningView callbacks. The three public
 * launch overloads all end in one private launcher whose extras getIntent reads back. A failed
 * load goes through onCustomError, which keeps the server message, and showErrorPage, which shows
 * either that message or the retry view; onRetry starts the load over. The three clickable rows
 * share one PerfectClickListener that dispatches on view id.
 */
package com.valmelin.land.tenant.ui.signing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.FirstPaymentBean;
import com.valmelin.land.tenant.bean.PaymentDetails;
import com.valmelin.land.tenant.bean.PaymentType;
import com.valmelin.land.tenant.bean.RenewalRentBean;
import com.valmelin.land.tenant.bean.SignInfo;
import com.valmelin.land.tenant.bean.SigningBean;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.ui.signing.p.SigningPresenter;
import com.valmelin.land.tenant.ui.signing.v.ISigningView;
import com.teltanor.network.exception.JesException;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.ui.adapter.TagItemAdapter;
import com.teltanor.ui.base.ac.BaseTitleActivity;
import com.teltanor.ui.bean.BottomDialgBean;
import com.teltanor.ui.common.PerfectClickListener;
import com.teltanor.ui.helper.PageStateHelper;
import com.teltanor.ui.widget.dialog.TipLabelBottomSelectDialog;
import com.teltanor.ui.widget.status.OnRetryListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线签约入口：显示房间和起租日期，选租期（选完再取这个租期可用的付款方式）、选付款方式（选完计算首期款），
 * 下一步取账单明细后进入 SigningBillDeatilAcitivity。
 * A renewal (renewFlag 1) sends the old contract id along with every request.
 */
public class SigningAcitivity extends BaseTitleActivity<SigningPresenter> implements ISigningView, OnRetryListener {

    /**
     * The area PageStateHelper switches between its loading, content, empty and error views.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_house_name)
    TextView tvHouseName;
    @BindView(R.id.tv_begin_date)
    TextView tvBeginDate;
    @BindView(R.id.ll_lease_term)
    LinearLayout llLeaseTerm;
    @BindView(R.id.tv_lease_term)
    TextView tvLeaseTerm;
    @BindView(R.id.ll_payment_type)
    LinearLayout llPaymentType;
    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;
    @BindView(R.id.tv_discount_desc)
    TextView tvDiscountDesc;
    @BindView(R.id.tv_contract_term)
    TextView tvContractTerm;
    @BindView(R.id.tv_first_payment)
    TextView tvFirstPayment;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;

    /**
     * Required, since getIntent closes the page when it is empty; it is sent as the room id and
     * stored in SignInfo as the house id.
     */
    private String mRoomId;
    /**
     * Forwarded unchanged to the signing info, first payment and bill requests, and to the next
     * page.
     */
    private int renewFlag = 0;      //续约传1
    private String chengzuId = "";  //续约传原租约id，新签为空
    /**
     * Sent only with the signing info request; the term, payment and bill requests do not take it.
     */
    private boolean isNew = false;  //为true时租约id按newChengzuId发送
    /**
     * Reaches the server only through SignInfo in goToBillDetails; the overloads without a source
     * pass an empty string.
     */
    private String mSource = "";    //租客来源
    /**
     * Read once in initData, so every request from this page uses the user id that was current
     * when the page opened.
     */
    private String mUserId;

    private PageStateHelper mPageStateHelper;
    /**
     * Null until the first reqSuccess. selectPaymentType and goToBillDetails read it without a
     * check because both need a term, and a term can only be picked once the bean has loaded.
     */
    private SigningBean mSigningBean;
    /**
     * Null means no term is chosen, which blocks the payment dialog and the next step.
     */
    private SigningBean.DurationBean mDuration;
    /**
     * Never reassigned, because the payment dialog's adapter is given this same list; it is
     * cleared and refilled in place.
     */
    private List<PaymentType> mPaymentTypes = new ArrayList<>();
    /**
     * Null means no type is chosen; indexOf then gives -1 for the dialog's preselected item.
     */
    private PaymentType mPaymentType;
    /**
     * The server's message when it refuses the signing info (set through onCustomError). The page
     * then shows this message instead of the retry page.
     */
    private String mRefuseMsg;

    /**
     * 新签
     */
    public static void launch(Context context, String roomId) {
        // A new signing: renewFlag 0, an empty contract id, isNew false and no source.
        launch(context, roomId, 0, "", false, "");
    }

    /**
     * 续约或重新申请，chengzuId 是原合同id
     */
    public static void launch(Context context, String houseId, int renewFlag, String chengzuId, boolean isNew) {
        launch(context, houseId, renewFlag, chengzuId, isNew, "");
    }

    /**
     * 带租客来源的签约（登录后继续签约）
     */
    public static void launch(Context context, String roomId, int renewFlag, String chengzuId, String source) {
        launch(context, roomId, renewFlag, chengzuId, false, source);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that is not an
     * Activity, such as the application context; without it startActivity throws.
     */
    private static void launch(Context context, String roomId, int renewFlag, String chengzuId, boolean isNew, String source) {
        Intent intent = new Intent(context, SigningAcitivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // These keys must match the ones getIntent reads.
        intent.putExtra("roomId", roomId);
        intent.putExtra("renewFlag", renewFlag);
        intent.putExtra("chengzuId", chengzuId);
        intent.putExtra("isNew", isNew);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public SigningPresenter newP() {
        return new SigningPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_signing;
    }

    @Override
    protected String getTitleText() {
        return "在线签约";
    }

    /**
     * Returns true, closing the page, when no room id was given.
     */
    @Override
    protected boolean getIntent(Intent intent) {
        mRoomId = intent.getStringExtra("roomId");
        // Missing extras fall back to renewFlag 0 and isNew false; only the room id is checked.
        renewFlag = intent.getIntExtra("renewFlag", 0);
        chengzuId = intent.getStringExtra("chengzuId");
        isNew = intent.getBooleanExtra("isNew", false);
        mSource = intent.getStringExtra("source");
        return EmptyUtils.isEmpty(mRoomId);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mUserId = UserInfoManager.getInstance().getUserId();
        // Passing this as the retry listener routes the error page's retry to onRetry.
        mPageStateHelper = new PageStateHelper(this, llContent, this);
        llLeaseTerm.setOnClickListener(mPerfectClickListener);
        llPaymentType.setOnClickListener(mPerfectClickListener);
        tvNextStep.setOnClickListener(mPerfectClickListener);
        // The loading view stays until reqSuccess shows the content or showErrorPage replaces it.
        mPageStateHelper.showLoadingView();
        requestSigningInfo();
    }

    private void requestSigningInfo() {
        // Cleared before each load so that a refusal from an earlier attempt is not shown for a
        // later failure.
        mRefuseMsg = null;
        getP().getSigningInfo(mUserId, mRoomId, renewFlag, chengzuId, isNew);
    }

    @Override
    public void reqSuccess(SigningBean bean) {
        mPageStateHelper.showContentView();
        mSigningBean = bean;
        tvHouseName.setText(bean.getHouseName());
        tvBeginDate.setText(bean.getBeginDate());
        // A reload starts the choices over.
        mDuration = null;
        tvLeaseTerm.setText("");
        // Clearing the cached types as well keeps the payment dialog from offering a list fetched
        // for the old term.
        mPaymentTypes.clear();
        clearPaymentType();
    }

    /**
     * 选租期
     */
    private void showDurationDialog() {
        if (mSigningBean == null || EmptyUtils.isEmpty(mSigningBean.getDurationList())) {
            ToastManager.info("暂无可选租期");
            return;
        }
        final List<SigningBean.DurationBean> durations = mSigningBean.getDurationList();
        // Preselects the current term; indexOf gives -1 when no term is chosen yet.
        final TipLabelBottomSelectDialog dialog = new TipLabelBottomSelectDialog(mContext, durations.indexOf(mDuration));
        dialog.setAdapter(new TagItemAdapter<SigningBean.DurationBean, BottomDialgBean>(durations) {
            @Override
            public BottomDialgBean getData(int position, SigningBean.DurationBean data) {
                return new BottomDialgBean(data.getName());
            }
        }).setItemClick(new TipLabelBottomSelectDialog.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                dialog.dismiss();
                // The position indexes the list captured when the dialog was built.
                SigningBean.DurationBean duration = durations.get(position);
                // Picking the same term again keeps the payment type already chosen.
                if (duration != mDuration) {
                    selectDuration(duration);
                }
            }
        });
        dialog.show();
    }

    /**
     * The payment types depend on the term, so the old choice is dropped and the list fetched
     * again.
     */
    private void selectDuration(SigningBean.DurationBean duration) {
        mDuration = duration;
        tvLeaseTerm.setText(duration.getName());
        mPaymentTypes.clear();
        // Also blanks the discount, contract term and first payment, since they came from the old
        // term.
        clearPaymentType();
        // Until reqPaymentSuccess arrives the list is empty, so opening the payment dialog in the
        // meantime only shows the no-types toast.
        getP().getPaymentType(mUserId, mRoomId, duration.getId());
    }

    @Override
    public void reqPaymentSuccess(List<PaymentType> data) {
        // A null or empty response leaves the list empty rather than keeping the old types.
        mPaymentTypes.clear();
        if (EmptyUtils.isNotEmpty(data)) {
            mPaymentTypes.addAll(data);
        }
    }

    /**
     * 选付款方式
     */
    private void showPaymentTypeDialog() {
        if (mDuration == null) {
            ToastManager.info("请先选择租期");
            return;
        }
        // Covers both a term whose types are still loading and a term for which the server
        // returned none.
        if (mPaymentTypes.isEmpty()) {
            ToastManager.info("暂无可选付款方式");
            return;
        }
        // Gives -1 right after a term change, because selectDuration cleared mPaymentType.
        final TipLabelBottomSelectDialog dialog = new TipLabelBottomSelectDialog(mContext, mPaymentTypes.indexOf(mPaymentType));
        dialog.setAdapter(new TagItemAdapter<PaymentType, BottomDialgBean>(mPaymentTypes) {
            @Override
            public BottomDialgBean getData(int position, PaymentType data) {
                return new BottomDialgBean(data.getName());
            }
        }).setItemClick(new TipLabelBottomSelectDialog.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                dialog.dismiss();
                selectPaymentType(mPaymentTypes.get(position));
            }
        });
        dialog.show();
    }

    /**
     * The first payment is worked out by the server for the chosen term, payment type and start
     * date.
     */
    private void selectPaymentType(PaymentType paymentType) {
        mPaymentType = paymentType;
        tvPaymentType.setText(paymentType.getName());
        tvDiscountDesc.setText(paymentType.getDiscountDesc());
        // The discount line is hidden when the type has no description.
        tvDiscountDesc.setVisibility(EmptyUtils.isEmpty(paymentType.getDiscountDesc()) ? View.GONE : View.VISIBLE);
        // The previous result is blanked until reqFirstPayment fills it in for the new type.
        tvContractTerm.setText("");
        tvFirstPayment.setText("首期款：");
        // mDuration is non-null here because showPaymentTypeDialog refuses to open without a term.
        getP().getFirstpayment(mUserId, mRoomId, mDuration.getId(), paymentType.getId(), mSigningBean.getBeginDate(), renewFlag, chengzuId);
    }

    /**
     * Resets the payment choice and every value derived from it; the first-payment label keeps its
     * prefix with no amount.
     */
    private void clearPaymentType() {
        mPaymentType = null;
        tvPaymentType.setText("");
        tvDiscountDesc.setText("");
        tvDiscountDesc.setVisibility(View.GONE);
        tvContractTerm.setText("");
        tvFirstPayment.setText("首期款：");
    }

    @Override
    public void reqFirstPayment(FirstPaymentBean bean) {
        tvContractTerm.setText(bean.getContract());
        // For example, a first payment of 3000 shows as 首期款：3000元.
        tvFirstPayment.setText("首期款：" + bean.getFirstPayMoney() + "元");
    }

    /**
     * 下一步：取账单明细
     */
    private void goToBillDetails() {
        // Checked in the same order the user fills them: term first, then payment type.
        if (mDuration == null) {
            ToastManager.info("请选择租期");
            return;
        }
        if (mPaymentType == null) {
            ToastManager.info("请选择付款方式");
            return;
        }
        // SignInfo carries the payment type but not the term id, which reaches the server only as
        // an argument of getBillDetails; the lease dates are added later in reqBillDetailsSuccess.
        SignInfo signInfo = new SignInfo();
        signInfo.setUserId(mUserId);
        signInfo.setHouseId(mRoomId);
        signInfo.setPayTypeId(mPaymentType.getId());
        signInfo.setSource(mSource);
        signInfo.setChengzuId(chengzuId);
        signInfo.setRenewFlag(renewFlag);
        // The presenter hands signInfo back in reqBillDetailsSuccess.
        getP().getBillDetails(mUserId, mRoomId, mDuration.getId(), mPaymentType.getId(), mSigningBean.getBeginDate(), signInfo, renewFlag, chengzuId);
    }

    @Override
    public void reqBillDetailsSuccess(PaymentDetails data, SignInfo signInfo) {
        // The lease runs over the contract term the bill was worked out for.
        signInfo.setStartTimeAndEndTime(data.getContractTerm());
        SigningBillDeatilAcitivity.launch(this, data, signInfo, renewFlag, chengzuId);
    }

    @Override
    public void onCustomError(JesException e) {
        // The subscriber has already shown the message; showErrorPage follows right after.
        mRefuseMsg = e.getMessage();
    }

    /**
     * SigningBillDeatilAcitivity fetches the renewal data itself, so this page never asks for it.
     */
    @Override
    public void onRenewalDataSuccess(RenewalRentBean list) {
    }

    @Override
    public void showErrorPage() {
        // The base handling runs first; then this page shows one of two views in llContent.
        super.showErrorPage();
        // A refusal from the server (the room cannot be signed) cannot be fixed by retrying, so
        // its message is shown without the retry page.
        if (EmptyUtils.isNotEmpty(mRefuseMsg)) {
            mPageStateHelper.showEmptyView(mRefuseMsg, 0);
        } else {
            mPageStateHelper.showErrorView();
        }
    }

    @Override
    public void onRetry(int retrytype) {
        // The retry type is not used: every retry reloads the signing info, which also clears
        // mRefuseMsg.
        mPageStateHelper.showLoadingView();
        requestSigningInfo();
    }

    PerfectClickListener mPerfectClickListener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            // Only the three views registered in initData reach here; any other id is ignored.
            switch (v.getId()) {
                case R.id.ll_lease_term:
                    showDurationDialog();
                    break;
                case R.id.ll_payment_type:
                    showPaymentTypeDialog();
                    break;
                case R.id.tv_next_step:
                    goToBillDetails();
                    break;
            }
        }
    };
}
