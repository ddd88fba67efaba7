/*
 * Shows plain toasts on the Utils.getApp() context. showShort and showLong differ only in
 * duration, and both go through show, which keeps the last toast in a static field so quick calls
 * replace each other rather than queue.
 */
package com.sytarix.baselib.utils.blankj;

import android.widget.Toast;

/**
 * 吐司相关工具类
 * A new toast cancels the one still showing.
 */
public final class ToastUtils {

    private static Toast sToast;

    /**
     * 显示短时吐司
     */
    public static void showShort(final CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /**
     * 显示长时吐司
     */
    public static void showLong(final CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence text, final int duration) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(Utils.getApp(), text, duration);
        sToast.show();
    }
}
