/*
 * Shows short toasts through one shared Toast and cancels the previous one, so only the latest
 * stays visible. Calls from a thread not named main are posted to the main-thread handler and run
 * the same steps there.
 */
package com.valmelin.land.tenant.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 只保留一个实例的Toast工具
 */

public class ShowToast {
    /**
     * Shared by every call; show replaces it each time and cancle clears it.
     */
    private static Toast toast;

    /**
     * 显示Toast
     *
     * @param content 要显示的字符串
     */
    public static void show(final Context context, final String content) {
        //判断调用该方法线程是否在主线程中
        if (Thread.currentThread().getName().equals("main")){
            //判断静态的toast对象是否为空
            if (toast == null) {
                toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
            } else {
                //取消上一个仍在显示的Toast
                toast.cancel();
                toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
            }

            toast.show();
        }else {
            // Any thread whose name is not "main" posts the same cancel, create and show steps to
            // this handler instead of touching the toast directly.
            UIUtils.getMainThreadHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (toast == null) {
                        toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
                    } else {
                        //取消上一个仍在显示的Toast
                        toast.cancel();
                        toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
                    }

                    toast.show();
                }
            });
        }

    }

    /**
     * Cancels the visible toast and drops the reference, so the next show builds a new one.
     */
    public static void cancle() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
