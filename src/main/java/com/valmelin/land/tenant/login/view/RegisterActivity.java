/*
 * Registers a new account by phone number, SMS code and password. Getting the code follows two
 * steps: a picture captcha from the presenter, then an SMS request with the captcha answer, with
 * presenter callbacks starting or cancelling the countdown button. On submit the fields are
 * checked in order and the password is hashed before it reaches the presenter. registerSuccess
 * logs the user in, closes this screen and opens the profile screen.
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.GetPicCodeResult;
import com.valmelin.land.tenant.bean.UserInfo;
import com.valmelin.land.tenant.help.DialogHelper;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.login.contract.RegisteredContract;
import com.valmelin.land.tenant.login.presenter.RegisteredPresenter;
import com.valmelin.land.tenant.mvp.ui.person.PersonDataActivity;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.base.BaseBaseActivity;
import com.sytarix.baselib.utils.QMUIDisplayHelper;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.manager.ActivityUtils;
import com.teltanor.tool.utils.cipher.EncryptUtils;
import com.teltanor.ui.base.ac.CommonWebActivity;
import com.teltanor.ui.dialog.checkurl.DebuggerManager;
import com.teltanor.ui.widget.CountDownButton;

/**
 * 注册页面
 *
 */
public class RegisterActivity extends BaseBaseActivity implements RegisteredContract.View {

    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.verification_code)
    EditText verificationCode;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.tv_get_the_verification_code)
    CountDownButton tvGetTheVerificationCode;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    /**
     * Latest captcha result. The dialog's OK handler reads its id, so a refresh changes which
     * captcha the SMS request refers to.
     */
    GetPicCodeResult resultNew;

    private RegisteredPresenter mRegisteredPresenter;
    /**
     * Kept so a new captcha can replace the image in the open dialog rather than stacking a second
     * dialog.
     */
    public AlertDialog picCodeDialog;
    private String mPhone;
    /**
     * Read from the intent in onCreate and handed to PersonDataActivity after registration
     * succeeds.
     */
    boolean closeCurrentActivity = false;

    /**
     * Starts registration with closeCurrentActivity set to false.
     */
    public static void launch(Context context) {
        launch(context, false);
    }

    public static void launch(Context context, boolean closeCurrentActivity) {
        Intent intent = new Intent(context, RegisterActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("key_close_current_activity", closeCurrentActivity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createView(R.layout.activity_registered);
        setStatusBarForPic();
        closeCurrentActivity = getIntent().getBooleanExtra("key_close_current_activity", false);
        // Pads the root by the status bar height so the content starts below the bar.
        rootView.setPadding(0, QMUIDisplayHelper.getStatusBarHeight(this), 0, 0);
    }

    @Override
    protected void initData() {
        mRegisteredPresenter = new RegisteredPresenter();
        // Attaching lets the presenter deliver the captcha, SMS and register callbacks below.
        mRegisteredPresenter.attachView(this);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_return, R.id.tv_get_the_verification_code, R.id.tv_register, R.id.tv_yinsizhengce, R.id.tv_yonghuxieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_get_the_verification_code:
                // The trimmed number captured here is the one sent with the SMS request from the
                // captcha dialog.
                mPhone = loginPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone)) {
                    showMessage("请输入手机号码");
                    return;
                }
                if (!UIUtils.isChinaPhoneLegal(mPhone)) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                // No SMS is sent here. The captcha dialog in getPicCodeSuccess makes that request.
                mRegisteredPresenter.getPicCode();
                break;
            case R.id.tv_register:
                register();
                break;
            case R.id.tv_yinsizhengce:
                CommonWebActivity.launch(this, "隐私政策", DebuggerManager.getInstance().getCurrentDoamin() + "/privacy.html");
                break;
            case R.id.tv_yonghuxieyi:
                CommonWebActivity.launch(this, "用户协议", DebuggerManager.getInstance().getCurrentDoamin() + "/userAgreement.html");
                break;
            default:
                break;
        }
    }

    @Override
    public void getPicCodeSuccess(GetPicCodeResult result) {
        this.resultNew = result;
        // If the dialog is showing, only its image changes. Otherwise a new dialog is created and
        // kept in picCodeDialog.
        if (this.picCodeDialog != null && this.picCodeDialog.isShowing()) {
            if (this.picCodeDialog.isShowing()) {
                ImageView iv_pic_code = this.picCodeDialog.findViewById(R.id.iv_pic_code);
                iv_pic_code.setImageBitmap(DialogHelper.stringToBitmap(this.resultNew.getBase64()));
            }
        } else {
            this.picCodeDialog = DialogHelper.showPicCodeDialog(RegisterActivity.this, result.getBase64(), new DialogHelper.PicCodeDialogCallBack() {
                @Override
                public void onOk(String picCode) {
                    // The button is disabled until the presenter answers: getCodeSuccess starts
                    // the countdown and getCodeFailed cancels it.
                    tvGetTheVerificationCode.setEnabled(false);
                    mRegisteredPresenter.getCode(mPhone, "1", resultNew.getId(), picCode);
                }

                @Override
                public void onRefresh() {
                    // The refreshed captcha comes back through getPicCodeSuccess, which updates
                    // the open dialog.
                    mRegisteredPresenter.getPicCode();
                }
            });
        }
    }

    @Override
    public void getPicCodeFailed() {
        ToastManager.info("获取图片校验失败");
    }

    /**
     * Checks run in order: phone, code, password present, password rule, agreement. The first
     * failure shows its toast and stops, so an empty code with an unchecked box reports only the
     * code.
     */
    private void register() {
        mPhone = loginPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mPhone)) {
            ToastManager.info("请输入手机号码");
            return;
        } else if (!UIUtils.isChinaPhoneLegal(mPhone)) {
            ToastManager.info("请输入正确的手机号");
            return;
        }

        String code = verificationCode.getText().toString().trim();

        if (TextUtils.isEmpty(code)) {
            ToastManager.info("请输入验证码");
            return;
        }

        String pwd = password.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastManager.info("请输入密码");
            return;
        }
        if (!UIUtils.isPasswordLegal2(pwd)) {
            ToastManager.info("请输入10-20位密码包含数字、大小写字母和符号");
            return;
        }

        if (!cbAgree.isChecked()) {
            ToastManager.info("请阅读并同意隐私政策和用户协议");
            return;
        }
        // The password is not sent as typed: it is MD5-hashed by encryptMd5Sting and that string
        // is then SHA-1-hashed. The SMS code is sent trimmed.
        mRegisteredPresenter.register(mPhone, EncryptUtils.encryptSHA1ToString(EncryptUtils.encryptMd5Sting(pwd)), code);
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
    public void registerSuccess(UserInfo userInfo) {
        //注册直接登录 并且跳转到完善信息界面
        userInfo.setPhone(mPhone);
        // The user, already given the phone number validated in register(), is stored as logged in
        // before this screen closes.
        UserInfoManager.getInstance().login(userInfo);
        // Closes this screen first, then opens the profile screen with the close flag passed
        // through.
        ActivityUtils.finishActivity(RegisterActivity.this);
        PersonDataActivity.launch(RegisterActivity.this, closeCurrentActivity);
    }

    @Override
    public void registerFailed(String msg) {
        // Shows the presenter's message unchanged.
        ToastManager.info(msg);
    }
}
