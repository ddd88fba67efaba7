/**
 * Stand-in for AndPermission's option chain start (no version on Maven Central fits the app's
 * calls, see AndPermission).
 */
package com.yanzhenjie.permission;

import android.content.Context;

public class Options {

    private final Context mContext;

    Options(Context context) {
        mContext = context;
    }

    public RuntimeOption runtime() {
        return new RuntimeOption(mContext);
    }
}
