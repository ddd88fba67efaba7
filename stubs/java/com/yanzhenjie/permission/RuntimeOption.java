/**
 * Stand-in for AndPermission's runtime-permission options (no version on Maven Central fits the
 * app's calls, see AndPermission).
 */
package com.yanzhenjie.permission;

import android.content.Context;

public class RuntimeOption {

    private final Context mContext;

    RuntimeOption(Context context) {
        mContext = context;
    }

    public PermissionRequest permission(String... permissions) {
        return new PermissionRequest(mContext, permissions);
    }

    public Setting setting() {
        return new Setting(mContext);
    }
}
