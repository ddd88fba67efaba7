/*
 * A confirmation dialog for logging out. Its close and cancel buttons dismiss with false, and its
 * logout button dismisses with true. Callers can change the message and confirm-button text
 * through chained setters.
 */
package com.valmelin.land.tenant.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valmelin.land.tenant.R;
import com.teltanor.ui.common.PerfectClickListener;
import com.teltanor.ui.dialog.base.BaseDailog;
import com.teltanor.ui.widget.btn.StateButton;

public class LogoutDialog extends BaseDailog {

    public LogoutDialog(Context context) {
        super(context);
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_logout;
    }

    @Override
    protected void initData() {
        findViewById(R.id.iv_close_right).setOnClickListener(mPerfectClickListener);
        findViewById(R.id.btn_logout).setOnClickListener(mPerfectClickListener);
        findViewById(R.id.btn_cancel).setOnClickListener(mPerfectClickListener);
    }

    PerfectClickListener mPerfectClickListener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            int i = view.getId();
            // Closing and cancelling are treated the same; only btn_logout passes true to dismiss.
            if (i == R.id.iv_close_right || i == R.id.btn_cancel) {
                dismiss(false);
            } else if (i == R.id.btn_logout) {
                dismiss(true);
            }
        }
    };

    /**
     * Both setters look the view up on every call instead of caching it, and they return this so
     * they can be chained. They need the layout to be inflated already, or findViewById returns
     * null.
     */
    public LogoutDialog setConfirmButtonText(String buttonText) {
        StateButton btnLogout = findViewById(R.id.btn_logout);
        btnLogout.setText(buttonText);
        return this;
    }

    public LogoutDialog setShowText(String textShow) {
        TextView tvSingleMsg = findViewById(R.id.tv_single_msg);
        tvSingleMsg.setText(textShow);
        return this;
    }


}
