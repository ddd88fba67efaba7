/*
 * Changes the activity window's status bar: translucent lets content draw under a transparent bar,
 * and setStatusBarLightMode makes the bar's icons dark. Both OR new flags into the decor view's
 * current system UI visibility, so flags set earlier are kept.
 */
package com.sytarix.baselib.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏辅助类
 */
public class QMUIStatusBarHelper {

    /**
     * 沉浸式状态栏：内容延伸到状态栏下面，状态栏背景透明
     * Content then starts at the top of the screen, so callers pad their root view by
     * QMUIDisplayHelper.getStatusBarHeight.
     */
    public static void translucent(Activity activity) {
        Window window = activity.getWindow();
        // Cleared first because while this flag is set the system draws its own tint and
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN lets the layout start under the bar, and LAYOUT_STABLE keeps the
        // insets steady when system bars show or hide.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds,
        // so this flag is added before the color is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 设置状态栏为亮色模式：状态栏上的文字和图标为深色，其余系统界面标志保持不变
     */
    public static void setStatusBarLightMode(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // The light flag is only ever added here, never cleared, so calling this again leaves it
        // set.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
