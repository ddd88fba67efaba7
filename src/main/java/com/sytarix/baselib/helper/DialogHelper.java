/*
 * Shows the two permission dialogs on whichever activity is on top, so callers need no activity
 * reference. The rationale dialog passes the user's choice back through ShouldRequest, and the
 * settings dialog opens the system app-details page. Both dialogs are not cancelable, so they only
 * close through a button.
 */
package com.sytarix.baselib.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.sytarix.baselib.utils.blankj.PermissionUtils;
import com.sytarix.baselib.utils.blankj.Utils;

/**
 * 权限相关的对话框，显示在栈顶Activity上
 */
public class DialogHelper {

    /**
     * 权限被拒绝过时说明原因：确定后再次请求，取消则不再请求
     */
    public static void showRationaleDialog(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        // An AlertDialog needs an activity context, not the application, so the top activity is
        // used.
        Activity topActivity = Utils.getTopActivity();
        new AlertDialog.Builder(topActivity)
                .setTitle("提示")
                .setMessage("您已拒绝我们申请的权限，请同意授权，否则功能无法正常使用！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Because the dialog cannot be cancelled, exactly one of again(true) or
                        // again(false) runs for each dialog shown.
                        shouldRequest.again(true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(false);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * 权限被永久拒绝时引导用户去应用设置页手动授权
     */
    public static void showOpenAppSettingDialog() {
        Activity topActivity = Utils.getTopActivity();
        new AlertDialog.Builder(topActivity)
                .setTitle("提示")
                .setMessage("我们需要的一些权限被您拒绝，请您到设置页面手动授权，否则功能无法正常使用！")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        launchAppDetailsSettings();
                    }
                })
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * 打开本应用的系统设置详情页
     */
    private static void launchAppDetailsSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The data has to be "package:" plus this app's package name for the settings page to open
        // on this app.
        intent.setData(Uri.parse("package:" + Utils.getApp().getPackageName()));
        // NEW_TASK is required because the start goes through the application context, not an
        // activity.
        Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
