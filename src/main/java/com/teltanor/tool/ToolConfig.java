package com.teltanor.tool;

import android.app.Application;
import android.content.Context;

import com.teltanor.tool.manager.ActivityUtils;

/**
 * 工具库配置：应用上下文、默认加载图片，以及页面栈的登记
 */
public class ToolConfig {
    private static ToolConfig instance;
    private static Context mContext;
    private int mDefPlaceholderImg;
    private int mDefErrorImg;

    private ToolConfig() {
    }

    public static ToolConfig getInstance() {
        if (instance == null) {
            synchronized (ToolConfig.class) {
                if (instance == null) {
                    instance = new ToolConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the application context and starts tracking activities for ActivityUtils. Returns this
     * so setters can be chained.
     */
    public ToolConfig init(Application application) {
        mContext = application.getApplicationContext();
        application.registerActivityLifecycleCallbacks(ActivityUtils.getLifecycleCallbacks());
        return this;
    }

    /**
     * Images ImageLoaderManager shows while loading and when loading fails. 0 means none.
     */
    public ToolConfig setDefLoadImg(int placeholderImg, int errorImg) {
        this.mDefPlaceholderImg = placeholderImg;
        this.mDefErrorImg = errorImg;
        return this;
    }

    public int getDefPlaceholderImg() {
        return mDefPlaceholderImg;
    }

    public int getDefErrorImg() {
        return mDefErrorImg;
    }

    /**
     * Null until init has run.
     */
    public static Context getContext() {
        return mContext;
    }
}
