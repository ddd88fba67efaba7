/*
 * Runs the SMS-code login screen and links it to third-party login, registration, password login
 * and the privacy and user-agreement pages. Tapping the code button first fetches a picture
 * captcha through the presenter. The captcha dialog's answer then asks the presenter to send the
 * SMS, and the presenter's callbacks start or cancel the countdown button. Login checks the fields
 * locally before calling the presenter, whose success callback stores the user and picks the next
 * screen. Third-party logins start through ShareSDKUtils and return as a "third_login" bus event,
 * so the activity registers on the bus in initData and unregisters in onDestroy.
 */
package com.valmelin.land.tenant.login.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.valmelin.land.tenant.MainActivity;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.GetPicCodeResult;
import com.valmelin.land.tenant.bean.UserInfo;
import com.valmelin.land.tenant.bean.login.ThirdLoginBean;
import com.valmelin.land.tenant.help.DialogHelper;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.login.contract.LoginBySMSCodeContract;
import com.valmelin.land.tenant.login.presenter.LoginBySMSCodePresenter;
import com.valmelin.land.tenant.ui.signing.SigningAcitivity;
import com.valmelin.land.tenant.utils.ShareSDKUtils;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.base.BaseBaseActivity;
import com.sytarix.baselib.utils.QMUIDisplayHelper;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.event.BusManager;
import com.teltanor.tool.manager.ActivityUtils;
import com.teltanor.ui.base.ac.CommonWebActivity;
import com.teltanor.ui.dialog.checkurl.DebuggerManager;
import com.teltanor.ui.widget.CountDownButton;

import org.simple.eventbus.Subscriber;

/**
 * 登录入口页面
 *
 */
public class LoginMainActivity extends BaseBaseActivity implements LoginBySMSCodeContract.View {

    @BindView(R.id.tv_get_the_verification_code)
    CountDownButton tvGetTheVerificationCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    /**
     * Latest captcha result. The dialog's OK handler reads its id, so after a refresh replaces it,
     * the next SMS request uses the new captcha.
     */
    GetPicCodeResult resultNew;

    private LoginBySMSCodePresenter mLoginBySMSCodePresenter;
    /**
     * Kept so that a later captcha result can swap the image in an already open dialog instead of
     * opening a second dialog.
     */
    public AlertDialog picCodeDialog;
    /**
     * Phone number captured when the code button or the login button is pressed. The captcha
     * dialog sends it with the SMS request, and loginSuccess writes it onto the returned user.
     */
    private String mPhone;
    /**
     * Set from the bus event before the third-party login call, so loginByThirdPartySuccess can
     * forward it to the phone-binding screen when the account is not registered yet.
     */
    private ThirdLoginBean mThirdLoginBean;

    /**
     * Read from the intent and passed unchanged to each follow-up screen (register, password
     * login, set password, phone binding). It is false unless the launcher set it.
     */
    private boolean closeCurrentActivity = false;
    private String mRoomId = "";
    private String mSource = "";

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because Android requires a
     * new task when an activity is started from such a context.
     */
    public static void launch(Context context, boolean closeCurrentActivity) {
        Intent intent = new Intent(context, LoginMainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("key_close_current_activity", closeCurrentActivity);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument launch, but it also carries a room id and a source. A source of "1"
     * makes a successful SMS login continue to SigningAcitivity for that room.
     */
    public static void launch(Context context, boolean closeCurrentActivity, String roomId, String source) {
        Intent intent = new Intent(context, LoginMainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("key_close_current_activity", closeCurrentActivity);
        intent.putExtra("roomId", roomId);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createView(R.layout.activity_login_main);
    }

    @Override
    protected void initData() {
        // Lets thirdLogin receive the "third_login" event. onDestroy undoes this.
        BusManager.getBus().register(this);
        closeCurrentActivity = getIntent().getBooleanExtra("key_close_current_activity", false);
        // These replace the "" defaults and are null when the two-argument launch was used. The
        // later "1".equals(mSource) check accepts null.
        mRoomId = getIntent().getStringExtra("roomId");
        mSource = getIntent().getStringExtra("source");
        setStatusBarForPic();
        // Pads the root by the status bar height so the layout starts below the bar.
        rootView.setPadding(0, QMUIDisplayHelper.getStatusBarHeight(this), 0, 0);
        mLoginBySMSCodePresenter = new LoginBySMSCodePresenter();
        // Attaching this view lets the presenter deliver loginSuccess, getPicCodeSuccess and the
        // other callbacks below.
        mLoginBySMSCodePresenter.attachView(this);
    }

    @Override
    protected void initEvent() {
    }

    /**
     * 第三方登录回调
     */
    @Subscriber(tag = "third_login")
    public void thirdLogin(ThirdLoginBean thirdLoginBean) {
        mThirdLoginBean = thirdLoginBean;
        // The bean is stored on the line above first, so the success callback can forward it.
        mLoginBySMSCodePresenter.loginByThirdParty(thirdLoginBean.getOpenId(), thirdLoginBean.getType());
    }

    @OnClick({R.id.iv_return, R.id.login_weibo, R.id.login_wechat, R.id.tv_register, R.id.login_qq, R.id.tv_yinsizhengce, R.id.tv_yonghuxieyi, R.id.tv_login, R.id.tv_get_the_verification_code, R.id.password_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // The input is trimmed, so a number surrounded by spaces neither fails the empty
                // check nor reaches the phone check with the spaces.
                mPhone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone)) {
                    ToastManager.info("请输入手机号码");
                    return;
                } else if (!UIUtils.isChinaPhoneLegal(mPhone)) {
                    ToastManager.info("请输入正确的手机号");
                    return;
                }

                String code = etCode.getText().toString().trim();

                if (TextUtils.isEmpty(code)) {
                    ToastManager.info("请输入验证码");
                    return;
                }

                // The checks run in this order: phone, code, then agreement. The first failure
                // shows its toast and returns, so the presenter is never called with incomplete
                // input.
                if (!cbAgree.isChecked()) {
                    ToastManager.info("请阅读并同意隐私政策和用户协议");
                    return;
                }


                mLoginBySMSCodePresenter.loginBySMSCode(mPhone, code);
                break;
            case R.id.tv_register:
                RegisterActivity.launch(this, closeCurrentActivity);
                break;
            case R.id.tv_get_the_verification_code:
                // Unlike tv_login, this path reports errors through showMessage and does not
                // require the agreement box to be checked.
                mPhone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone)) {
                    showMessage("请输入手机号码");
                    return;
                }
                if (!UIUtils.isChinaPhoneLegal(mPhone)) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                // No SMS is requested here. The captcha dialog opened in getPicCodeSuccess sends
                // that request.
                mLoginBySMSCodePresenter.getPicCode();
                break;
            case R.id.tv_yinsizhengce:
                // The URL is the current domain from DebuggerManager followed by a fixed path.
                CommonWebActivity.launch(this, "隐私政策", DebuggerManager.getInstance().getCurrentDoamin() + "/privacy.html");
                break;
            case R.id.tv_yonghuxieyi:
                CommonWebActivity.launch(this, "用户协议", DebuggerManager.getInstance().getCurrentDoamin() + "/userAgreement.html");
                break;
            case R.id.password_login:
                Bundle bundle = new Bundle();
                bundle.putBoolean("key_close_current_activity", closeCurrentActivity);
                // Forwarded only when present, because code in this screen tests whether the flag
                // exists with hasExtra rather than reading its value.
                if (getIntent().hasExtra("key_is_first_app")) {
                    bundle.putBoolean("key_is_first_app", getIntent().getBooleanExtra("key_is_first_app", false));
                }
                UIUtils.openActivity(this, LoginActivity.class, bundle);
                break;
            case R.id.iv_return:
                finish();
                break;
            case R.id.login_wechat:
                // Starts the platform login. Its result arrives later through thirdLogin, not as a
                // return value.
                ShareSDKUtils.thirdLogin(Wechat.NAME);
                break;
            case R.id.login_qq:
                ShareSDKUtils.thirdLogin(QQ.NAME);
                break;
            case R.id.login_weibo:
                ShareSDKUtils.thirdLogin(SinaWeibo.NAME);
                break;
            default:
                break;
        }
    }

    @Override
    public void loginSuccess(UserInfo userInfo) {
        userInfo.setPhone(mPhone);
        UserInfoManager.getInstance().login(userInfo);
        // Branch order: a first registration goes to set password. Otherwise, illegalPwd "1" also
        // goes to set password. Otherwise, source "1" opens signing for mRoomId. Otherwise, only
        // when the key_is_first_app extra is present, LoginRegisterActivity is closed and
        // MainActivity opened. Example: isFirstReg "0", illegalPwd "0", source null and no extra
        // open no new screen, and this activity just finishes.
        if ("1".equals(userInfo.getIsFirstReg())) {//首次注册时跳转到设置密码界面
            SetPasswordActivity.launch(LoginMainActivity.this, closeCurrentActivity);
        } else {
            if ("1".equals(userInfo.getIllegalPwd())) {
                SetPasswordActivity.launch(LoginMainActivity.this, closeCurrentActivity);
            } else {
                if("1".equals(mSource)){
                    SigningAcitivity.launch(this, mRoomId, 0, "",mSource);
                }else {
                    if (getIntent().hasExtra("key_is_first_app")) {
                        ActivityUtils.finishActivity(LoginRegisterActivity.class);
                        MainActivity.launch(this);
                    }
                }
            }
        }
        // Runs on every branch, so the login screen never stays behind the next screen.
        finish();
    }

    @Override
    public void getPicCodeSuccess(GetPicCodeResult result) {
        this.resultNew = result;
        // If the dialog is showing, only its image is replaced. If it is closed or was never
        // created, a new dialog is built.
        if (this.picCodeDialog != null && this.picCodeDialog.isShowing()) {
            if (this.picCodeDialog.isShowing()) {
                ImageView iv_pic_code = this.picCodeDialog.findViewById(R.id.iv_pic_code);
                iv_pic_code.setImageBitmap(DialogHelper.stringToBitmap(this.resultNew.getBase64()));
            }
        } else {
            this.picCodeDialog = DialogHelper.showPicCodeDialog(LoginMainActivity.this, result.getBase64(), new DialogHelper.PicCodeDialogCallBack() {
                @Override
                public void onOk(String picCode) {
                    // The button is disabled until the presenter answers: getCodeSuccess then
                    // starts the countdown and getCodeFailed cancels it.
                    tvGetTheVerificationCode.setEnabled(false);
                    mLoginBySMSCodePresenter.getCode(mPhone, resultNew.getId(), picCode);
                }

                @Override
                public void onRefresh() {
                    // The new captcha returns through this same method, which finds the dialog
                    // showing and only replaces the image.
                    mLoginBySMSCodePresenter.getPicCode();
                }
            });
        }
    }

    @Override
    public void getCodeSuccess(String msg) {
        ToastManager.info("短信已成功发送，请注意查收");
        tvGetTheVerificationCode.start();
    }

    @Override
    public void getCodeFailed() {
        tvGetTheVerificationCode.cancel();
        ToastManager.info("短信发送失败");
    }

    @Override
    public void getPicCodeFailed() {
        ToastManager.info("获取图片校验失败");
    }

    @Override
    public void loginByThirdPartySuccess(UserInfo user) {
        // isReg "0" opens the phone-binding screen with the stored bean, the close flag and
        // whether a password exists. This activity is not finished on this path.
        if ("0".equals(user.getIsReg())) {//跳转到绑定手机号
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_third_login_bean", mThirdLoginBean);
            bundle.putBoolean("key_close_current_activity", closeCurrentActivity);
            bundle.putBoolean("third_login_is_have_pwd", user.isHavePwd());
            UIUtils.openActivity(LoginMainActivity.this, BindPhoneActivity.class, bundle);
        } else {
            UserInfoManager.getInstance().login(user);
            // With a password, MainActivity opens only when the key_is_first_app extra is present,
            // after LoginRegisterActivity is closed. This screen then finishes either way.
            if (user.isHavePwd()) {//有密码
                if (getIntent().hasExtra("key_is_first_app")) {
                    ActivityUtils.finishActivity(LoginRegisterActivity.class);
                    MainActivity.launch(this);
                }
                finish();
            } else {
                // Without a password, LoginRegisterActivity is closed when the key_is_first_app
                // extra is present, then SetPasswordActivity opens. This screen stays open.
                if (getIntent().hasExtra("key_is_first_app")) {
                    ActivityUtils.finishActivity(LoginRegisterActivity.class);
                }
                //无密码
                Bundle bundle = new Bundle();
                bundle.putBoolean("key_close_current_activity", closeCurrentActivity);
                bundle.putBoolean("third_login_is_have_pwd", false);
                UIUtils.openActivity(LoginMainActivity.this, SetPasswordActivity.class, bundle);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initData.
        BusManager.getBus().unregister(this);
    }
}
