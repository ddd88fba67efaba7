/*
 * Shows the first-launch choice to register, log in or skip to the main screen, and records the
 * launch through UserInfoManager in onCreate. The login button passes key_is_first_app to
 * LoginMainActivity, whose success paths then close this screen through ActivityUtils and open
 * MainActivity. Skip finishes this screen itself after opening MainActivity.
 */
package com.valmelin.land.tenant.login.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valmelin.land.tenant.MainActivity;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.base.BaseBaseActivity;
import com.teltanor.ui.common.PerfectClickListener;

public class LoginRegisterActivity extends BaseBaseActivity {
    @BindView(R.id.register)
    LinearLayout register;
    @BindView(R.id.login)
    LinearLayout login;
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    /**
     * A single listener instance serves all three buttons and dispatches on the view id.
     */
    PerfectClickListener mPerfectClickListener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.register:
                    // Register is started without the first-app extra, so RegisterActivity's
                    // success path does not close this screen.
                    RegisterActivity.launch(LoginRegisterActivity.this);
                    break;
                case R.id.login:
                    Bundle bundle = new Bundle();
                    // The value is true, but LoginMainActivity only checks whether the extra is
                    // present.
                    bundle.putBoolean("key_is_first_app", true);
                    UIUtils.openActivity(LoginRegisterActivity.this, LoginMainActivity.class, bundle);
                    break;
                case R.id.tv_skip:
                    MainActivity.launch(LoginRegisterActivity.this);
                    finish();
                    break;
            }
        }
    };

    /**
     * FLAG_ACTIVITY_NEW_TASK is added for non-Activity contexts, which cannot start an activity in
     * an existing task.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, LoginRegisterActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createView(R.layout.activity_login_registered);
        setStatusBarForPic();
        // Called on every creation of this screen, before any button is used.
        UserInfoManager.getInstance().updateLaunchStatus();
    }

    @Override
    protected void initData() {
        login.setOnClickListener(mPerfectClickListener);
        register.setOnClickListener(mPerfectClickListener);
        tvSkip.setOnClickListener(mPerfectClickListener);
    }

    @Override
    protected void initEvent() {

    }
}
