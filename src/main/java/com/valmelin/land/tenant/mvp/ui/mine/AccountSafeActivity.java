/*
 * Shows the account-security screen, whose three clickable rows lead to changing the password,
 * cancelling the account or logging out. The binding class fills the view fields, and initData
 * creates and attaches the presenter that sends the cancellation request. The presenter reports
 * back through accountCancelSuccess. Logging out and cancelling both wait for confirmation in a
 * LogoutDialog before doing anything.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.dialog.LogoutDialog;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.login.view.FindPasswordActivity;
import com.valmelin.land.tenant.mvp.contract.AccountSafeContract;
import com.valmelin.land.tenant.mvp.presenter.AccountSafePresenter;
import com.valmelin.land.tenant.utils.UIUtils;
import com.valmelin.land.tenant.widget.TextViewForSetting;
import com.sytarix.baselib.base.BaseBackActivity;
import com.sytarix.baselib.utils.blankj.ToastUtils;
import com.teltanor.ui.dialog.base.OnCloseListener;

public class AccountSafeActivity extends BaseBackActivity implements AccountSafeContract.View {

    @BindView(R.id.setting_update_password)
    TextViewForSetting settingUpdatePassword;
    @BindView(R.id.setting_zhuxiao)
    TextViewForSetting settingZhuxiao;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    private AccountSafePresenter accountSafePresenter;

    @Override
    protected int bindLayout() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected void initView() {

        // The logout row appears only when a user is logged in; otherwise GONE removes it from the
        // layout, so it also takes no space.
        if (UserInfoManager.getInstance().isLogin()) {
            tvLogout.setVisibility(View.VISIBLE);
        } else {
            tvLogout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.setting_update_password, R.id.setting_zhuxiao, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_update_password:
                // Passes two extras to FindPasswordActivity: an empty string under
                // key_from_setting and true under key_close_current_activity.
                Bundle bundle = new Bundle();
                bundle.putString("key_from_setting", "");
                bundle.putBoolean("key_close_current_activity", true);
                UIUtils.openActivity(this, FindPasswordActivity.class, bundle);
                break;
            case R.id.setting_zhuxiao:
                logOff();
                break;
            case R.id.tv_logout:
                logout();
                break;
        }
    }

    @Override
    protected void initData(Bundle extras) {
        // logOff calls accountCancel on this field once the user confirms, so the presenter must
        // be created and attached here first.
        accountSafePresenter = new AccountSafePresenter();
        accountSafePresenter.attachView(this);
    }

    /**
     * Asks for confirmation, then closes this screen and logs the user out.
     */
    private void logout() {
        LogoutDialog dialog = new LogoutDialog(this);
        dialog.setOnCloseListener(new OnCloseListener() {
            @Override
            public void onDailogClose(Dialog dialog, boolean isConfirm) {
                // Only a confirmed close acts; dismissing the dialog without confirming leaves the
                // screen open and the user logged in.
                if (isConfirm) {
                    // The screen is finished first, and then UserInfoManager.logout runs with this
                    // activity passed as its context.
                    finish();
                    UserInfoManager.getInstance().logout(AccountSafeActivity.this);
                }
            }
        });
        dialog.showDialog();
    }

    /**
     * Asks for confirmation, then requests cancellation of the account.
     */
    private void logOff() {
        LogoutDialog dialog = new LogoutDialog(this);
        dialog.setOnCloseListener(new OnCloseListener() {
            @Override
            public void onDailogClose(Dialog dialog, boolean isConfirm) {
                if (isConfirm) {
                    // Confirming only sends the request; the screen stays open until the presenter
                    // reports success through accountCancelSuccess.
                    accountSafePresenter.accountCancel();
                }
            }
        });
        dialog.showDialog();
        // Reuses the logout dialog and replaces its confirm button label and prompt text with the
        // wording for account cancellation.
        dialog.setConfirmButtonText("确认注销");
        dialog.setShowText("是否注销账户？");
    }

    @Override
    public void accountCancelSuccess(String result) {
        // Runs after a successful cancellation: it shows a long toast, then finishes the screen
        // and logs out the same way logout() does.
        ToastUtils.showLong("注销成功");
        finish();
        UserInfoManager.getInstance().logout(AccountSafeActivity.this);
    }
}
