/*
 * Gives the other blankj helpers their app context and top activity by forwarding to the tool
 * library. Nothing is cached here, so each call reads the current value.
 */
package com.sytarix.baselib.utils.blankj;

import android.app.Activity;
import android.content.Context;

import com.teltanor.tool.ToolConfig;
import com.teltanor.tool.manager.ActivityUtils;

/**
 * blankj工具类的入口：应用上下文取自ToolConfig，栈顶Activity取自ActivityUtils
 */
public final class Utils {

    public static Context getApp() {
        return ToolConfig.getContext();
    }

    /**
     * 获取栈顶Activity
     */
    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }
}
