package com.teltanor.tool.utils.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.teltanor.tool.ToolConfig;

/**
 * 界面工具，资源与屏幕尺寸取自ToolConfig的应用上下文
 */
public class UiUtils {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(ToolConfig.getContext(), colorRes);
    }

    public static String getString(int stringRes) {
        return ToolConfig.getContext().getString(stringRes);
    }

    /**
     * Inflates the layout without a parent, so its root layout params are dropped.
     */
    public static View newInstance(Context context, int layoutRes) {
        return LayoutInflater.from(context).inflate(layoutRes, null);
    }

    /**
     * In pixels.
     */
    public static int getScreenWidth() {
        return ToolConfig.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * In pixels.
     */
    public static int getScreenHeight() {
        return ToolConfig.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The system's status_bar_height dimension in pixels, or 0 when the system has none.
     */
    public static int getStatusBarHeight() {
        int resId = ToolConfig.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? ToolConfig.getContext().getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Rounded to the nearest pixel, e.g. 0.5 dp at density 3 gives 2 px.
     */
    public static int dp2px(float dp) {
        float density = ToolConfig.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
