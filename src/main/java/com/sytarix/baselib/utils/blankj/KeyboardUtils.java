/*
 * Shows and hides the soft keyboard through the system InputMethodManager and measures its height
 * from window geometry. getSoftInputHeight compares the decor view's bottom with the bottom of the
 * visible display frame. isSoftInputVisible and the layout listener both use that measure. The
 * listener keeps the last height in a one-element array so its anonymous callback can update it.
 */
package com.sytarix.baselib.utils.blankj;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘相关工具类
 * The soft input is taken as shown when it hides more than a quarter of the window's decor
 * view; its height is then the hidden part.
 */
public final class KeyboardUtils {

    /**
     * 动态显示软键盘，显示在当前获得焦点的View上；没有焦点时让decor view获得焦点
     */
    public static void showSoftInput(final Activity activity) {
        View view = activity.getCurrentFocus();
        // Without a focused view the keyboard has nothing to attach to, so the decor view is made
        // focusable and given focus first.
        if (view == null) {
            view = activity.getWindow().getDecorView();
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }
        InputMethodManager imm = getInputMethodManager();
        // SHOW_FORCED asks the system to keep the keyboard up until it is hidden explicitly.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 动态隐藏软键盘
     */
    public static void hideSoftInput(final Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Any view in the window works here, because hiding only needs its window token.
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(view);
    }

    /**
     * 动态隐藏软键盘
     *
     * @param view 窗口中的任一View
     */
    public static void hideSoftInput(final View view) {
        InputMethodManager imm = getInputMethodManager();
        // Flags 0 hides the keyboard whether it was shown implicitly or forced.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 判断软键盘是否可见
     */
    public static boolean isSoftInputVisible(final Activity activity) {
        return getSoftInputHeight(activity) > 0;
    }

    /**
     * 注册软键盘改变监听器；高度为0表示软键盘已收起
     * The listener hears only real changes of the height, checked on each layout pass of the
     * window.
     */
    public static void registerSoftInputChangedListener(final Activity activity,
                                                        final OnSoftInputChangedListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        // Seeded with the current height so the first layout pass does not report a state that has
        // not changed.
        final int[] lastHeight = {getSoftInputHeight(activity)};
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = getSoftInputHeight(activity);
                // Layout passes happen for many reasons. Comparing with the last value passes only
                // real height changes to the listener.
                if (lastHeight[0] != height) {
                    lastHeight[0] = height;
                    listener.onSoftInputChanged(height);
                }
            }
        });
    }

    private static int getSoftInputHeight(final Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect outRect = new Rect();
        decorView.getWindowVisibleDisplayFrame(outRect);
        // Example: decor bottom 2000 and visible frame bottom 1200 give hidden = 800. That is more
        // than 2000 / 4 = 500, so 800 is returned. A gap of 130 for a navigation bar is under 500,
        // so it gives 0.
        int hidden = Math.abs(decorView.getBottom() - outRect.bottom);
        return hidden > decorView.getHeight() / 4 ? hidden : 0;
    }

    private static InputMethodManager getInputMethodManager() {
        return (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }
}
