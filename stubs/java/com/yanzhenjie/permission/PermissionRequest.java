/**
 * Stand-in for AndPermission's runtime PermissionRequest (no version on Maven Central fits the
 * app's calls, see AndPermission). start() checks each permission with
 * ContextCompat.checkSelfPermission: all granted gives onGranted (posted on the main looper).
 * Otherwise, from a FragmentActivity, a headless fragment asks the system and the answer gives
 * onGranted (all granted) or onDenied (with the denied ones); from any other context nothing can be
 * asked, so onDenied gets the missing ones.
 */
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequest {

    private final Context mContext;
    private final List<String> mPermissions;
    private Action<List<String>> mGranted;
    private Action<List<String>> mDenied;

    PermissionRequest(Context context, String... permissions) {
        mContext = context;
        mPermissions = Arrays.asList(permissions);
    }

    public PermissionRequest onGranted(Action<List<String>> granted) {
        mGranted = granted;
        return this;
    }

    public PermissionRequest onDenied(Action<List<String>> denied) {
        mDenied = denied;
        return this;
    }

    public void start() {
        final List<String> missing = missing();
        if (missing.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver();
                }
            });
        } else if (mContext instanceof FragmentActivity) {
            PermissionFragment.request((FragmentActivity) mContext, missing.toArray(new String[0]), this);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mDenied != null) {
                        mDenied.onAction(missing);
                    }
                }
            });
        }
    }

    /**
     * Called on the main thread once the system has answered (or straight away when all were
     * granted already).
     */
    void deliver() {
        List<String> denied = missing();
        if (denied.isEmpty()) {
            if (mGranted != null) {
                mGranted.onAction(mPermissions);
            }
        } else if (mDenied != null) {
            mDenied.onAction(denied);
        }
    }

    private List<String> missing() {
        List<String> missing = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
