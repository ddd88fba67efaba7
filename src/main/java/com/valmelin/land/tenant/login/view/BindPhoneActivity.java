/*
 * Binds a phone number to an account that signed in through a third-party login, then logs the
 * user in. The user enters a phone number and asks for a code. The presenter fetches a picture
 * captcha, and answering it in a dialog triggers the SMS code request. The user then submits the
 * SMS code, and the presenter answers through the contract callbacks. Those callbacks start or
 * cancel the countdown button, refresh the captcha dialog, or log the user in and open the
 * password or profile screen. mPhone is shared between the click handler and these callbacks.
 */
package com.valmelin.land.tenant.login.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.GetPicCodeResult;
import com.valmelin.land.tenant.bean.UserInfo;
import com.valmelin.land.tenant.bean.login.ThirdLoginBean;
import com.valmelin.land.tenant.help.DialogHelper;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.login.contract.BindPhoneContract;
import com.valmelin.land.tenant.login.presenter.BindPhonePresenter;
import com.valmelin.land.tenant.mvp.ui.person.PersonDataActivity;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.base.BaseBackActivity;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.manager.ActivityUtils;
import com.teltanor.ui.widget.CountDownButton;

public class BindPhoneActivity extends BaseBackActivity implements BindPhoneContract.View {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_the_verification_code)
    CountDownButton tvGetTheVerificationCode;
    private BindPhonePresenter mBindPhonePresenter;
    private String mPhone;

    /**
     * Read from the launching intent and only passed on, unchanged, to the launch call of the next
     * screen.
     */
    private boolean closeCurrentActivity = false;

    private ThirdLoginBean mThirdLoginBean;

    @Override
    protected void initView() {
        mBindPhonePresenter = new BindPhonePresenter();
        mBindPhonePresenter.attachView(this);
    }

    @Override
    protected void initData(Bundle extras) {
        // The bind click reads the open id, type, user name and icon from this object, so the
        // extra must be present before a bind is submitted.
        mThirdLoginBean = (ThirdLoginBean) extras.getSerializable("key_third_login_bean");
        closeCurrentActivity = getIntent().getBooleanExtra("key_close_current_activity", false);
    }

    @OnClick({R.id.btn_bind, R.id.tv_get_the_verification_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bind:
                // mPhone is overwritten on each click, and bindPhoneSuccess later stores this
                // value on the logged-in user.
                mPhone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastManager.info("请输入验证码");
                    return;
                }
                mBindPhonePresenter.bindPhone(mThirdLoginBean.getOpenId(), mThirdLoginBean.getType(), mThirdLoginBean.getUserName(), mThirdLoginBean.getUserIcon(), mPhone, code);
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
                // Only the captcha is fetched here; the SMS request is sent later from the
                // dialog's onOk in getPicCodeSuccess.
                mBindPhonePresenter.getPicCode();
                break;
            default:
                break;
        }
    }

    @Override
    public void getCodeSuccess(String data) {
        ToastManager.info("短信已成功发送，请注意查收");
        // onOk already disabled the button while the request ran; the countdown starts only once
        // the server reports the SMS as sent, and getCodeFailed cancels it instead.
        tvGetTheVerificationCode.start();
    }

    @Override
    public void getCodeFailed() {
        tvGetTheVerificationCode.cancel();
        ToastManager.info("短信发送失败");
    }

    @Override
    public void bindPhoneSuccess(UserInfo data) {
        // The phone typed by the user is set on the returned user info before it is stored as the
        // logged-in user.
        data.setPhone(mPhone);
        UserInfoManager.getInstance().login(data);
        // A missing "third_login_is_have_pwd" extra counts as false, so the user goes to set a
        // password rather than to the profile screen.
        boolean havePwd = getIntent().getBooleanExtra("third_login_is_have_pwd", false);
        if (havePwd) {
            // 已有密码，进入个人资料
            PersonDataActivity.launch(this,closeCurrentActivity);
        } else {
            // 没有密码，先设置密码
            SetPasswordActivity.launch(this,closeCurrentActivity);
        }
        // The login entry screen is closed along with this one, so going back from the next screen
        // skips the login flow.
        ActivityUtils.finishActivity(LoginMainActivity.class);
        finish();
    }
    public AlertDialog picCodeDialog;
    GetPicCodeResult resultNew;

    @Override
    public void getPicCodeSuccess(GetPicCodeResult result) {
        // Stored before the branch because onOk reads resultNew rather than the captured result,
        // so the SMS request always carries the id of the newest captcha, including one loaded by
        // onRefresh.
        resultNew = result;
        // A dialog is created only when none is showing. Example: the user taps refresh, a new
        // result arrives while the dialog is open, isShowing() is true, and the else branch
        // decodes the new Base64 image into iv_pic_code instead of opening a second dialog.
        if (null == picCodeDialog || !picCodeDialog.isShowing()) {
            picCodeDialog = DialogHelper.showPicCodeDialog(this, result.getBase64(), new DialogHelper.PicCodeDialogCallBack() {
                @Override
                public void onOk(String code) {
                    tvGetTheVerificationCode.setEnabled(false);
                    mBindPhonePresenter.getCode(mPhone, resultNew.getId(), code);
                }

                @Override
                public void onRefresh() {
                    mBindPhonePresenter.getPicCode();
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

    @Override
    protected int bindLayout() {
        return R.layout.activity_bind_phone;
    }
}
