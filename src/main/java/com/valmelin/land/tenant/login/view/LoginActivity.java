/*
 * Signs in with a phone number and password. Link taps open the privacy policy and user agreement
 * pages, or go to registration or password recovery. The login button checks the input, requires
 * the agreement checkbox, hashes the password and calls the presenter. On success the user is
 * stored, and screens close or the main screen opens depending on the launch flag and the
 * response. On failure, a counter of consecutive errors with code 998 sends the user to password
 * recovery on the third one.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.valmelin.land.tenant.MainActivity;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.UserInfo;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.login.contract.LoginContract;
import com.valmelin.land.tenant.login.presenter.LoginPresenter;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.base.BaseBaseActivity;
import com.sytarix.baselib.utils.QMUIDisplayHelper;
import com.teltanor.network.exception.JesException;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.manager.ActivityUtils;
import com.teltanor.tool.utils.cipher.EncryptUtils;
import com.teltanor.ui.base.ac.CommonWebActivity;
import com.teltanor.ui.dialog.checkurl.DebuggerManager;

public class LoginActivity extends BaseBaseActivity implements LoginContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.retrieve_password)
    TextView retrievePassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    private LoginPresenter mLoginPresenter;
    /**
     * Captured at submit time and set on the returned user in loginSucess.
     */
    private String mMPhone;



    /**
     * fromAutoLogin becomes "key_close_current_activity". FLAG_ACTIVITY_NEW_TASK is added for a
     * context that is not an Activity, because Android requires it in that case.
     */
    public static void launch(Context context, boolean fromAutoLogin) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("key_close_current_activity", fromAutoLogin);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createView(R.layout.activity_login);
        setStatusBarForPic();
        // Read here and later forwarded to FindPasswordActivity, both from the recovery link and
        // after repeated failures.
        closeCurrentActivity = getIntent().getBooleanExtra("key_close_current_activity", false);

        rootView.setPadding(0, QMUIDisplayHelper.getStatusBarHeight(this), 0, 0);

    }

    @Override
    protected void initData() {
        mLoginPresenter = new LoginPresenter();
        mLoginPresenter.attachView(this);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_return, R.id.tv_yinsizhengce, R.id.tv_yonghuxieyi, R.id.tv_register, R.id.retrieve_password, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_yinsizhengce:
                // Both pages are built from the domain that DebuggerManager currently reports, so
                // they come from whichever domain is selected there.
                CommonWebActivity.launch(this, "隐私政策", DebuggerManager.getInstance().getCurrentDoamin() + "/privacy.html");
                break;
            case R.id.tv_yonghuxieyi:
                CommonWebActivity.launch(this, "用户协议", DebuggerManager.getInstance().getCurrentDoamin() + "/userAgreement.html");
                break;
            case R.id.tv_register:
                RegisterActivity.launch(this);
                break;
            case R.id.retrieve_password:
                FindPasswordActivity.launch(this, closeCurrentActivity);
                break;
            case R.id.tv_login:
                login();
                break;
            default:
                break;
        }
    }

    private void login() {
        mMPhone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mMPhone)) {
            ToastManager.info("请输入手机号码");
            return;
        }
        if (!UIUtils.isChinaPhoneLegal(mMPhone)) {
            ToastManager.info("请输入正确的手机号");
            return;
        }
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastManager.info("请输入密码");
            return;
        }
        // The agreement check runs last, so input errors are reported before it.
        if (!cbAgree.isChecked()) {
            ToastManager.info("请阅读并同意隐私政策和用户协议");
            return;
        }

        // Hashed as the SHA-1 string of the password's MD5 string, matching FindPasswordActivity
        // so passwords set there are accepted here.
        mLoginPresenter.login(mMPhone, EncryptUtils.encryptSHA1ToString(EncryptUtils.encryptMd5Sting(password)));
    }

    @Override
    public void loginSucess(UserInfo data) {
        data.setPhone(mMPhone);
        // With closeCurrentActivity true, the user is logged in at once and both this screen and
        // the login entry screen close, returning to the caller. The getIllegalPwd check is
        // skipped on this path.
        if (closeCurrentActivity) {
            UserInfoManager.getInstance().login(data);
            ActivityUtils.finishActivity(LoginMainActivity.class);
            finish();
        } else {
            // When getIllegalPwd returns "1", only a toast is shown: the user is not logged in and
            // stays on this screen.
            if ("1".equals(data.getIllegalPwd())) {
                ToastManager.info(getResources().getString(R.string.pwd_login_info));
            } else {
                ActivityUtils.finishActivity(LoginMainActivity.class);
                UserInfoManager.getInstance().login(data);
                MainActivity.launch(this);
                // The register entry screen and this screen close only when launched with
                // "key_is_first_app"; otherwise this screen stays in the back stack under the main
                // screen.
                if (getIntent().hasExtra("key_is_first_app")) {
                    ActivityUtils.finishActivity(LoginRegisterActivity.class);
                    finish();
                }
            }
        }
    }

    @Override
    public void loginFailed() {

    }

    boolean closeCurrentActivity = false;

    /**
     * Counts consecutive failures with code 998; any other failure code resets it to zero.
     */
    int errorCount = 0;

    @Override
    public void loginFailed(JesException jesException) {
        ToastManager.info(jesException.getMessage());
        if (jesException.getCode() == 998) {
            errorCount++;
        } else {
            errorCount = 0;
        }
        // Example: three 998 failures in a row raise the count to 1, 2 and 3. At 3 it resets to 0
        // and password recovery opens. A sequence of 998, then another code, then 998 leaves the
        // count at 1.
        if (errorCount == 3) {
            errorCount = 0;
            FindPasswordActivity.launch(this, closeCurrentActivity);
        }
    }
}
