/*
 * Screen where the user enters a new password twice; once both entries match and pass
 * UIUtils.isPasswordLegal2, a hashed form goes to SetPasswordPresenter. On setPasswordSuccess, and
 * also on the skip button, LoginMainActivity is finished and this screen closes. The boolean extra
 * read in initData decides whether MainActivity is launched first: false launches it, true only
 * closes.
 */
package com.valmelin.land.tenant.login.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmelin.land.tenant.MainActivity;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.login.contract.SetPasswordContract;
import com.valmelin.land.tenant.login.presenter.SetPasswordPresenter;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.base.BaseBaseActivity;
import com.sytarix.baselib.utils.QMUIDisplayHelper;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.manager.ActivityUtils;
import com.teltanor.tool.utils.cipher.EncryptUtils;

public class SetPasswordActivity extends BaseBaseActivity implements SetPasswordContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.set_password)
    EditText setPassword;
    @BindView(R.id.confirm_password)
    EditText confirmPassword;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    private SetPasswordPresenter mSetPasswordPresenter;
    /**
     * 是否关闭当前页面 true-close false-display
     */
    private boolean closeCurrentActivity = false;

    /**
     * Passes the exit-mode extra. FLAG_ACTIVITY_NEW_TASK is added when the context is not an
     * Activity, because Android will not start an activity from such a context without a new task.
     */
    public static void launch(Context context, boolean closeCurrentActivity) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("key_close_current_activity", closeCurrentActivity);
        context.startActivity(intent);
    }

    /**
     * Sends no extra, so initData reads the default false and MainActivity is launched on exit.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createView(R.layout.activity_set_password);
        setStatusBarForPic();
        // Pads the root by the status bar height so the content starts below the status bar rather
        // than under it.
        rootView.setPadding(0, QMUIDisplayHelper.getStatusBarHeight(this),
                0, 0);
    }

    @Override
    protected void initData() {
        mSetPasswordPresenter = new SetPasswordPresenter();
        mSetPasswordPresenter.attachView(this);
        closeCurrentActivity = getIntent().getBooleanExtra("key_close_current_activity", false);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_return, R.id.tv_confirm, R.id.set_password_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.set_password_jump:
                // Skip leaves the login flow without a new password, on the same path as a
                // successful save but with no toast.
                ActivityUtils.finishActivity(LoginMainActivity.class);
                if (!closeCurrentActivity) {
                    MainActivity.launch(this);
                }
                finish();
                break;
            case R.id.tv_confirm:

                // Both entries are trimmed before checking, so surrounding spaces neither count
                // toward the rules nor cause a mismatch: "Ab1!xyzxyz " and "Ab1!xyzxyz" are taken
                // as equal.
                String password = setPassword.getText().toString().trim();
                // The rule itself lives in UIUtils; the toast tells the user it wants 10 to 20
                // characters mixing digits, upper- and lowercase letters and symbols.
                if (!UIUtils.isPasswordLegal2(password)) {
                    ToastManager.info("请输入10-20位密码包含数字、大小写字母和符号");
                    return;
                }
                String confirmPass = confirmPassword.getText().toString().trim();
                if (!password.equals(confirmPass)) {
                    ToastManager.info("两次密码输入不一致,请重新设置");
                    return;
                }
                // Only a digest reaches the presenter: EncryptUtils turns the password into an MD5
                // string, and that string is hashed again with SHA-1.
                mSetPasswordPresenter.setPassword(
                        EncryptUtils.encryptSHA1ToString(
                                EncryptUtils.encryptMd5Sting(password)
                        ));
                break;
        }
    }

    @Override
    public void setPasswordFailed() {

    }

    @Override
    public void setPasswordSuccess() {
        // LoginMainActivity is finished as well; MainActivity is then launched unless the
        // close-only extra was set.
        ToastManager.centerSuccess("新密码设置成功");
        ActivityUtils.finishActivity(LoginMainActivity.class);
        if (!closeCurrentActivity) {
            MainActivity.launch(this);
        }
        finish();
    }
}
