/**
 * Stand-in for AndPermission's Setting (no version on Maven Central fits the app's calls, see
 * AndPermission): opens this app's page in the system settings, where the user can grant
 * permissions by hand. Action is what callers run when the user comes back.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class Setting {

    private final Context mContext;

    public interface Action {
        void onAction();
    }

    Setting(Context context) {
        mContext = context;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", mContext.getPackageName(), null));
        if (mContext instanceof Activity) {
            ((Activity) mContext).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }
}
