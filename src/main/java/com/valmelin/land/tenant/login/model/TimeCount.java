/*
 * Counts down on a TextView used as a resend button: each tick disables it and shows the seconds
 * left, and on finish it shows the resend text and becomes clickable again.
 */
package com.valmelin.land.tenant.login.model;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * TimeCount
 */
public class TimeCount extends CountDownTimer {
    private TextView view;


    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public TimeCount(long millisInFuture, long countDownInterval, TextView view) {
        this(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onFinish() {
        if (view != null) {
            view.setText("重新获取");
            view.setClickable(true);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (view != null) {
            view.setClickable(false);
            // Integer division floors the seconds, e.g. 59999 ms left shows 59.
            view.setText(millisUntilFinished / 1000 + "s后重新获取");
        }
    }
}
