package com.teltanor.toast.toast;

import android.content.Context;

/**
 * 吐司配置，保存应用上下文
 */
public class ToastConfig {
    private static ToastConfig instance;
    private static Context mContext;

    private ToastConfig() {
    }

    public static ToastConfig getInstance() {
        if (instance == null) {
            synchronized (ToastConfig.class) {
                if (instance == null) {
                    instance = new ToastConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the application context, never an activity, so no screen is held after it closes.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Null until init has run.
     */
    public static Context getContext() {
        return mContext;
    }
}
