/*
 * Reads the system status bar height from the platform's own dimension resource, looked up by name
 * at run time.
 */
package com.sytarix.baselib.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 屏幕显示相关辅助类
 */
public class QMUIDisplayHelper {

    private static final String TAG = "QMUIDisplayHelper";

    /**
     * 状态栏高度（px），取自系统的status_bar_height；取不到时为0
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, so only a positive id is read;
        // otherwise a warning is logged.
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        QMUILog.w(TAG, "status_bar_height not found");
        return 0;
    }
}
