/*
 * Reads the app's own version name and code from the package manager through one shared lookup,
 * and turns a lookup failure into a fallback value instead of an exception.
 */
package com.sytarix.baselib.utils.blankj;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * App相关工具类
 */
public final class AppUtils {

    /**
     * 获取App版本号，取不到时为""
     */
    public static String getAppVersionName() {
        PackageInfo pi = getPackageInfo();
        return pi == null ? "" : pi.versionName;
    }

    /**
     * 获取App版本码，取不到时为-1
     */
    public static int getAppVersionCode() {
        PackageInfo pi = getPackageInfo();
        return pi == null ? -1 : pi.versionCode;
    }

    /**
     * Flags 0 asks only for the basic package info, which holds both version fields. A lookup
     * failure returns null, and each caller maps that to its own fallback.
     */
    private static PackageInfo getPackageInfo() {
        try {
            PackageManager pm = Utils.getApp().getPackageManager();
            return pm.getPackageInfo(Utils.getApp().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
