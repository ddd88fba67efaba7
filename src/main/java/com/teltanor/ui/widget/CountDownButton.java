/*
 * Runs a one-second tick on a main-thread handler. start shows the first count at once and posts
 * mTick. Each tick lowers mRemaining and reposts itself, and the last tick calls cancel, which
 * restores the saved text.
 */
package com.teltanor.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 倒计时按钮（获取验证码）：start 后不可点击，每秒显示剩余秒数，60 秒后恢复原文字并重新可点击；
 * cancel 立即恢复。
 */
public class CountDownButton extends AppCompatTextView {

    private static final int DEF_SECONDS = 60;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CharSequence mOriginalText;
    private int mRemaining;
    private boolean isCounting;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // The count is decremented before the check. 60 shows at start, the first tick shows
            // 59, and the 60th tick reaches 0 and calls cancel, so the button stays disabled for
            // 60 seconds.
            mRemaining--;
            if (mRemaining <= 0) {
                cancel();
            } else {
                setText(mRemaining + "s后重新获取");
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始倒计时；已在倒计时则从头再来
     */
    public void start() {
        // The label is saved only when idle. A restart mid-count would otherwise save the
        // countdown text as the label.
        if (!isCounting) {
            mOriginalText = getText();
        }
        mHandler.removeCallbacks(mTick);
        isCounting = true;
        mRemaining = DEF_SECONDS;
        setEnabled(false);
        setText(mRemaining + "s后重新获取");
        mHandler.postDelayed(mTick, 1000);
    }

    /**
     * 停止倒计时，恢复原文字并可点击
     */
    public void cancel() {
        mHandler.removeCallbacks(mTick);
        if (isCounting) {
            isCounting = false;
            setText(mOriginalText);
        }
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This only stops the ticks. isCounting, the text and the disabled state stay as they were
        // until start or cancel.
        mHandler.removeCallbacks(mTick);
    }
}
