/*
 * Resets a forgotten password with a phone number, an SMS code and a new password, or changes the
 * current password when opened with "key_from_setting". The code button checks the phone and
 * fetches a picture captcha, and the captcha dialog's onOk asks the presenter for the SMS code.
 * The submit button checks every field in order, hashes the password, and calls updatePassword or
 * findPassword depending on the mode set in initData. After a change, the user is logged out and
 * the settings screen closes. After a reset, the user is logged in and routed to the profile
 * screen, the main screen or back to the caller.
 */
package com.valmelin.land.tenant.login.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmelin.land.tenant.MainActivity;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.GetPicCodeResult;
import com.valmelin.land.tenant.bean.UserInfo;
import com.valmelin.land.tenant.help.DialogHelper;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.login.contract.FindPasswordContract;
import com.valmelin.land.tenant.login.presenter.FindPasswordPresenter;
import com.valmelin.land.tenant.mvp.ui.mine.SettingActivity;
import com.valmelin.land.tenant.mvp.ui.person.PersonDataActivity;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.base.BaseBaseActivity;
import com.sytarix.baselib.utils.QMUIDisplayHelper;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.manager.ActivityUtils;
import com.teltanor.tool.utils.cipher.EncryptUtils;
import com.teltanor.ui.widget.CountDownButton;

public class FindPasswordActivity extends BaseBaseActivity implements FindPasswordContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.find_password_title)
    TextView findPasswordTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.enter_verification)
    EditText enterVerification;
    @BindView(R.id.tv_get_the_verification_code)
    CountDownButton tvGetTheVerificationCode;
    @BindView(R.id.set_password)
    EditText setPassword;
    @BindView(R.id.confirm_password)
    EditText confirmPassword;
    @BindView(R.id.tv_immediately_find)
    TextView tvImmediatelyFind;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    private FindPasswordPresenter mFindPasswordPresenter;
    private String mPhone;
    /**
     * Set only in initData; it chooses both the title text and which presenter call the submit
     * button makes.
     */
    private boolean isUpdatePassword = false;

    /**
     * fromAutoLogin is stored as "key_close_current_activity". A context that is not an Activity
     * needs FLAG_ACTIVITY_NEW_TASK, because Android requires it when starting an activity from
     * outside an activity.
     */
    public static void launch(Context context, boolean fromAutoLogin) {
        Intent intent = new Intent(context, FindPasswordActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("key_close_current_activity", fromAutoLogin);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createView(R.layout.activity_find_password);
        setStatusBarForPic();
        // Pads the root view by the status bar height so the layout starts below the status bar.
        rootView.setPadding(0, QMUIDisplayHelper.getStatusBarHeight(this), 0, 0);
    }

    @Override
    protected void initData() {
        // Only the presence of the key is checked; its value is ignored.
        if (getIntent().hasExtra("key_from_setting")) {
            findPasswordTitle.setText(getString(R.string.text_update_password));
            isUpdatePassword = true;
        }
        closeCurrentActivity = getIntent().getBooleanExtra("key_close_current_activity", false);
        mFindPasswordPresenter = new FindPasswordPresenter();
        mFindPasswordPresenter.attachView(this);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_return, R.id.tv_get_the_verification_code, R.id.tv_immediately_find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_get_the_verification_code:
                mPhone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone)) {
                    ToastManager.info("请输入手机号码");
                    return;
                }
                if (!UIUtils.isChinaPhoneLegal(mPhone)) {
                    ToastManager.info("请输入正确的手机号");
                    return;
                }
                mFindPasswordPresenter.getPicCode();
                break;

            case R.id.tv_immediately_find:

                // The phone is checked again here because the field may have changed since the
                // code was requested. The checks run in order: phone, code, password rule, then
                // confirmation, and the first failure shows a toast and stops.
                mPhone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone)) {
                    ToastManager.info("请输入手机号码");
                    return;
                }
                if (!UIUtils.isChinaPhoneLegal(mPhone)) {
                    ToastManager.info("请输入正确的手机号");
                    return;
                }
                String code = enterVerification.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastManager.info("请输入验证码");
                    return;
                }
                String password = setPassword.getText().toString().trim();
                // The confirmation below is compared against this same trimmed value, so
                // surrounding spaces in either field do not cause a mismatch.
                if (!UIUtils.isPasswordLegal2(password)) {
                    ToastManager.info("请输入10-20位密码包含数字、大小写字母和符号");
                    return;
                }
                String confirmPasswordStr = confirmPassword.getText().toString().trim();
                if (!password.equals(confirmPasswordStr)) {
                    ToastManager.info("两次密码输入不一致,请重新设置");
                    return;
                }
                if (isUpdatePassword) {
                    // Both branches send the SHA-1 string of the password's MD5 string, the same
                    // transform LoginActivity applies, so a password set here matches what login
                    // sends later.
                    mFindPasswordPresenter.updatePassword(mPhone, code, EncryptUtils.encryptSHA1ToString(EncryptUtils.encryptMd5Sting(password)));
                } else {
                    mFindPasswordPresenter.findPassword(mPhone, code, EncryptUtils.encryptSHA1ToString(EncryptUtils.encryptMd5Sting(password)));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getCodeSuccess(String data) {
        ToastManager.info("短信已成功发送，请注意查收");
        tvGetTheVerificationCode.start();
    }

    @Override
    public void getCodeFailed() {
        tvGetTheVerificationCode.cancel();
        ToastManager.info("短信发送失败");
    }

    @Override
    public void updatePasswordSuccess(String data) {
        // After a change, the settings screen and this screen are closed and the session is ended
        // through logout.
        ActivityUtils.finishActivity(SettingActivity.class);
        ActivityUtils.finishActivity(this);
        UserInfoManager.getInstance().logout(this);
    }

    @Override
    public void updatePasswordFailed() {

    }

    @Override
    public void findPasswordSuccess(UserInfo data) {
        data.setPhone(mPhone);
        UserInfoManager.getInstance().login(data);
        // Routing after a reset: when getIsFirstReg returns "1", the profile screen opens.
        // Otherwise, a caller that set closeCurrentActivity only gets this screen closed, and any
        // other caller gets the main screen. In every case both login screens are then closed and
        // this screen finishes.
        if ("1".equals(data.getIsFirstReg())) {
            PersonDataActivity.launch(this, closeCurrentActivity);
        } else {
            if (closeCurrentActivity) {
                finish();
            } else {
                MainActivity.launch(this);
            }
        }
        ActivityUtils.finishActivity(LoginMainActivity.class);
        ActivityUtils.finishActivity(LoginActivity.class);
        finish();
    }

    public AlertDialog picCodeDialog;
    GetPicCodeResult resultNew;
    /**
     * Filled in initData from "key_close_current_activity" and used to route in
     * findPasswordSuccess and when launching PersonDataActivity.
     */
    private boolean closeCurrentActivity = false;

    @Override
    public void getPicCodeSuccess(GetPicCodeResult result) {
        // Set before the branch so onOk sends the id of the captcha currently on screen, even
        // after a refresh.
        resultNew = result;
        // A new dialog opens only when none is showing; a result that arrives while one is open,
        // after onRefresh, just replaces the image in iv_pic_code.
        if (null == picCodeDialog || !picCodeDialog.isShowing()) {
            picCodeDialog = DialogHelper.showPicCodeDialog(this, result.getBase64(), new DialogHelper.PicCodeDialogCallBack() {
                @Override
                public void onOk(String code) {
                    // The button stays disabled while the SMS request runs; getCodeSuccess then
                    // starts the countdown, or getCodeFailed cancels it.
                    tvGetTheVerificationCode.setEnabled(false);
                    mFindPasswordPresenter.getCode(mPhone, resultNew.getId(), code);
                }

                @Override
                public void onRefresh() {
                    mFindPasswordPresenter.getPicCode();
                }
            });
        } else {
            if (picCodeDialog.isShowing()) {
                ImageView iv = picCodeDialog.findViewById(R.id.iv_pic_code);
                Bitmap bitmap = DialogHelper.stringToBitmap(resultNew.getBase64());
                iv.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void getPicCodeFailed() {
        ToastManager.info("获取图片校验失败");
    }

}
