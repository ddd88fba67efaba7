/**
 * Stand-in for AndPermission's AndPermission entry class. Maven Central serves
 * com.yanzhenjie:permission, but no served version fits the app's calls: 2.0.0-rc12 needs the old
 * support Fragment, and 2.0.0 / 2.0.2 lack Setting. Runtime permissions go through the platform
 * (ContextCompat.checkSelfPermission and a permission request made by a headless fragment), see
 * PermissionRequest.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.List;

public class AndPermission {

    public static Options with(Context context) {
        return new Options(context);
    }

    /**
     * True when one of the permissions is denied and the activity would no longer show a
     * rationale for it ("don't ask again"); false for a context that is not an Activity.
     */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> deniedPermissions) {
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        for (String permission : deniedPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
                    && !activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }
}
