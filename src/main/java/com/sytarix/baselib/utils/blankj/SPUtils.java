package com.sytarix.baselib.utils.blankj;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences相关工具类
 * All values live in one preferences file, "spUtils".
 */
public final class SPUtils {

    private static SPUtils sInstance;

    private SharedPreferences sp;

    private SPUtils() {
        sp = Utils.getApp().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        if (sInstance == null) {
            synchronized (SPUtils.class) {
                if (sInstance == null) {
                    sInstance = new SPUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * 存储String
     *
     * @param key   键
     * @param value 值
     */
    public void put(final String key, final String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * 读取String，没有则返回空字符串""
     *
     * @param key 键
     */
    public String getString(final String key) {
        return getString(key, "");
    }

    /**
     * 读取String
     *
     * @param key          键
     * @param defaultValue 没有该键时返回的值
     */
    public String getString(final String key, final String defaultValue) {
        return sp.getString(key, defaultValue);
    }
}
