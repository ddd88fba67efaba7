/*
 * Shows a centred dialog that asks for a verification code, checks it, and hands it to a
 * registered listener. The base dialog calls initData, which looks up the views and wires the
 * close icon and the submit button. Both handlers first hide the soft keyboard. Submit trims the
 * input and stops with a toast if the code is empty or fails the code pattern. Otherwise it calls
 * the listener, if one is set, and then dismisses with true. The close icon dismisses with false.
 */
package com.valmelin.land.tenant.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmelin.land.tenant.R;
import com.teltanor.toast.toast.ToastManager;
import com.sytarix.baselib.utils.blankj.KeyboardUtils;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.tool.utils.convert.RegexUtils;
import com.teltanor.ui.dialog.base.BaseDailog;
import com.teltanor.ui.widget.btn.StateButton;

public class SigningTipDialog extends BaseDailog {

    ImageView ivCloseRight;

    TextView tvTitle;
    EditText et;
    StateButton btnSubmit;


    /**
     * 点击确定监听器
     */
    SubmitListener mListener;


    public SigningTipDialog(Context context) {
        super(context);
    }

    @Override
    protected void initData() {
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setWindowAnimations(R.style.ScaleAnim);

        ivCloseRight = ((ImageView) findViewById(R.id.iv_close_right));
        tvTitle = ((TextView) findViewById(R.id.tv_title));
        et = ((EditText) findViewById(R.id.et));
        btnSubmit = ((StateButton) findViewById(R.id.btn_submit));
        ivCloseRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收起键盘
                KeyboardUtils.hideSoftInput(et);
                dismiss(false);
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String verificationCode = et.getText().toString().trim();

                //收起键盘
                KeyboardUtils.hideSoftInput(et);

                // Each failed check returns early, so the dialog stays open for another attempt.
                if(EmptyUtils.isEmpty(verificationCode)){
                    ToastManager.info("验证码不能为空");
                    return;
                }

                if(!RegexUtils.isVerificationCode(verificationCode)){
                    ToastManager.info("验证码不正确");
                    return;
                }

                // The listener gets the trimmed code before dismiss(true) is called. With no
                // listener set, a valid submit only closes the dialog.
                if (mListener != null) {
                    mListener.onClickSubmit(verificationCode);
                }

                dismiss(true);
            }
        });


    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_signing_tip;
    }

    /**
     * Replaces any earlier listener, and passing null clears it. Until one is set, submit just
     * validates the code and closes.
     */
    public void setOnSubmitListener(SubmitListener mListener) {
        this.mListener = mListener;
    }


    /**
     * 确定监听
     */
    public interface SubmitListener {
        void onClickSubmit(String verificationCode);
    }
}
