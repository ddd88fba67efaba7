package com.valmelin.land.tenant.help;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Setting;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Runtime permissions through AndPermission, with a dialog that leads to the app's system
 * settings when a permission was denied for good.
 */
public class PermissionHelper {

    private static final int REQUEST_CODE_SETTING = 0x3001;

    /**
     * Runs granted once all permissions are granted.
     */
    public static void requestPermission(Activity activity, final Runnable granted, String... permissions) {
        new PermissionHelper().requestPermission(activity, new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                granted.run();
            }
        }, null, permissions);
    }

    /**
     * granted hears all the permissions once each is granted; denied hears the ones still
     * missing. Both are called on the main thread.
     */
    public void requestPermission(Context context, Action<List<String>> granted, Action<List<String>> denied, String... permissions) {
        AndPermission.with(context)
                .runtime()
                .permission(permissions)
                .onGranted(granted)
                .onDenied(denied)
                .start();
    }

    /**
     * Asks the user to grant the permissions in the system settings. "去设置" opens the app's
     * settings page, and comeBack runs when the activity is shown again; "取消" runs cancel.
     */
    public void showSettingDialog(final Context context, List<String> permissions,
                                  DialogInterface.OnClickListener cancel, final Setting.Action comeBack) {
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("权限申请")
                .setMessage("请在设置中开启" + getPermissionNames(permissions) + "权限，以便正常使用该功能")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openSetting(context, comeBack);
                    }
                })
                .setNegativeButton("取消", cancel)
                .show();
    }

    /**
     * The settings page belongs to another app, so the return is seen as the next resume of the
     * activity that opened it.
     */
    private void openSetting(Context context, final Setting.Action comeBack) {
        AndPermission.with(context).runtime().setting().start(REQUEST_CODE_SETTING);
        if (comeBack == null || !(context instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) context;
        final Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private boolean paused;

            @Override
            public void onActivityPaused(Activity a) {
                if (a == activity) {
                    paused = true;
                }
            }

            @Override
            public void onActivityResumed(Activity a) {
                if (a == activity && paused) {
                    application.unregisterActivityLifecycleCallbacks(this);
                    comeBack.onAction();
                }
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    application.unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }

    /**
     * Names for the message, e.g. "存储" or "定位、存储".
     */
    private static String getPermissionNames(List<String> permissions) {
        Set<String> names = new LinkedHashSet<>();
        for (String permission : permissions) {
            switch (permission) {
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    names.add("存储");
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    names.add("定位");
                    break;
                default:
                    names.add("相关");
                    break;
            }
        }
        return TextUtils.join("、", names);
    }
}
