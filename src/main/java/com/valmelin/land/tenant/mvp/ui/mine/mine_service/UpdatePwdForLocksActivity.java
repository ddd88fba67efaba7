/*
 * Lets the user set a new door-lock password. Tapping the code button asks the presenter to send
 * an SMS verification code. Tapping save checks the inputs, then hands them to the same presenter
 * together with the lock id, old password and lock type read from the launching intent's extras.
 * The presenter answers through the two success callbacks, which either start the resend countdown
 * or close the screen. initView has to run before any click, because it creates and attaches the
 * presenter that the click handler calls.
 */
package com.valmelin.land.tenant.mvp.ui.mine.mine_service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.login.model.TimeCount;
import com.valmelin.land.tenant.mvp.contract.UpdatePasswordForLockContract;
import com.valmelin.land.tenant.mvp.presenter.UpdatePasswordForLockPresenter;
import com.sytarix.baselib.base.BaseBackActivity;

/**
 * 用于更改门锁的密码
 */
public class UpdatePwdForLocksActivity extends BaseBackActivity implements UpdatePasswordForLockContract.View {

    @BindView(R.id.update_pwd_new_pwd)
    EditText updatePwdNewPwd;
    @BindView(R.id.update_pwd_code)
    EditText updatePwdCode;
    @BindView(R.id.update_pwd_get_code)
    TextView updatePwdGetCode;
    @BindView(R.id.update_pwd_save)
    TextView updatePwdSave;
    private UpdatePasswordForLockPresenter mUpdatePasswordForLockPresenter;

    @Override
    protected int bindLayout() {
        return R.layout.activity_update_pwd_for_locks;
    }

    @Override
    protected void initData(Bundle extras) {

    }

    @Override
    protected void initView() {
        mCommonTitle.setTitle(getString(R.string.title_update_password));

        mUpdatePasswordForLockPresenter = new UpdatePasswordForLockPresenter();
        mUpdatePasswordForLockPresenter.attachView(this);
    }

    @Override
    public void updateDoorLockPasswordSuccess(String result) {
        // Hands RESULT_OK back to the caller before closing, so it can tell a completed change
        // from a back press.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void sendSMSForLockSuccess(String result) {
        // Runs only after the presenter confirms the SMS was sent; the countdown gets the code
        // button, a 60 000 ms total and a 1 000 ms step, which makes 60 ticks.
        TimeCount timeCount = new TimeCount(60000L, 1000L, updatePwdGetCode);
        timeCount.start();
    }

    @OnClick({R.id.update_pwd_get_code, R.id.update_pwd_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.update_pwd_get_code:
                mUpdatePasswordForLockPresenter.sendSMSForLock();
                break;
            case R.id.update_pwd_save:
                // Both inputs are trimmed, so a value typed with surrounding spaces is checked and
                // sent without them.
                String verifyCode = updatePwdCode.getText().toString().trim();
                String pwdNew = updatePwdNewPwd.getText().toString().trim();
                String oldPwd = getIntent().getExtras().getString("key_door_lock_password");
                String lockId = getIntent().getExtras().getString("key_door_lock_id");
                String lockType = getIntent().getExtras().getString("key_door_lock_type");
                // The checks run in the order empty password, length, empty code, and only the
                // first failure is shown. For example, "12345" fails on length (5 != 6) even when
                // the code field is blank.
                if (TextUtils.isEmpty(pwdNew)) {
                    showMessage("请输入新密码");
                    return;
                }
                if (pwdNew.length() != 6) {
                    showMessage("请输入6位数字密码");
                    return;
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    showMessage("请输入验证码");
                    return;
                }
                mUpdatePasswordForLockPresenter.updateDoorLockPassword(verifyCode, lockId, oldPwd, pwdNew, lockType);
                break;
        }
    }
}
