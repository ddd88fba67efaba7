/*
 * Builds toasts from a layout with an icon and a message and shows them on the main thread. Each
 * public method chooses an icon, a duration and a position, then hands off to show, which runs
 * makeToast directly or posts it. Text lookup and inflation both use ToastConfig's stored context,
 * so ToastConfig.init must have run before any toast. The int overloads turn a string resource
 * into text before delegating.
 */
package com.teltanor.toast.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.teltanor.network.R;

/**
 * 统一吐司：图标区分类型（信息蓝、错误红、成功绿），可在任意线程调用
 */
public class ToastManager {

    public static void info(String message) {
        show(message, R.drawable.ic_info_outline_white_48dp, Toast.LENGTH_SHORT, false);
    }

    public static void info(int messageRes) {
        // The resource is resolved on the calling thread; only the display moves to the main
        // thread.
        info(ToastConfig.getContext().getString(messageRes));
    }

    public static void error(String message) {
        show(message, R.drawable.ic_clear_white_48dp, Toast.LENGTH_SHORT, false);
    }

    public static void error(int messageRes) {
        error(ToastConfig.getContext().getString(messageRes));
    }

    public static void errorLong(String message) {
        show(message, R.drawable.ic_clear_white_48dp, Toast.LENGTH_LONG, false);
    }

    /**
     * Shown in the middle of the screen, icon above the text.
     */
    public static void centerSuccess(String message) {
        show(message, R.drawable.ic_check_white_48dp, Toast.LENGTH_SHORT, true);
    }

    /**
     * Runs at once on the main thread, otherwise it is posted to the main looper.
     */
    private static void show(final String message, final int iconRes, final int duration, final boolean center) {
        // A thread with no looper has myLooper() null, which never equals the main looper, so it
        // takes the posting branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            makeToast(message, iconRes, duration, center).show();
        } else {
            // Posted runnables run in order on the main thread, so toasts from one background
            // thread appear in call order.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    makeToast(message, iconRes, duration, center).show();
                }
            });
        }
    }

    private static Toast makeToast(String message, int iconRes, int duration, boolean center) {
        Context context = ToastConfig.getContext();
        // Inflating with a null root drops the layout root's own layout parameters. The toast
        // window decides the size.
        View view = LayoutInflater.from(context).inflate(center ? R.layout.toast_center_layout : R.layout.toast_layout, null);
        ImageView icon = view.findViewById(R.id.toast_icon);
        TextView text = view.findViewById(R.id.toast_text);
        icon.setImageResource(iconRes);
        text.setText(message);

        // Made as a text toast first so the toast also carries the plain message, then given the
        // styled view.
        Toast toast = Toast.makeText(context, message, duration);
        toast.setView(view);
        if (center) {
            // Only the center style moves the toast. The others keep the system's default
            // position.
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        return toast;
    }
}
