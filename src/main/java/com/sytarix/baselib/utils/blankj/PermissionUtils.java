/*
 * Turns a list of permission and group names into one ordered set, then sorts it into granted and
 * pending lists on each request. If anything is pending, an optional rationale step can stop or
 * continue before the headless fragment is added. The static sInstance links the fragment to its
 * request: it is set before the fragment is added, and cleared when the result arrives. The
 * request then re-checks each pending permission, files it as granted, denied or denied forever,
 * and requestCallback picks onGranted or onDenied.
 */
package com.sytarix.baselib.utils.blankj;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 权限相关工具类
 * <p>
 * Usage: permission(...).rationale(...).callback(...).request(). Permission group names are
 * expanded into the permissions of that group that the app's manifest declares. When everything
 * is granted already the callback hears onGranted at once; otherwise the top activity (a
 * FragmentActivity) asks through a headless fragment and the callback hears the result.
 */
public final class PermissionUtils {

    private static final String FRAGMENT_TAG = "PermissionUtils_request";
    /**
     * The fragment ignores permission results that carry any other request code.
     */
    private static final int REQUEST_CODE = 0x7e01;

    /**
     * Each group array lists what a group name expands to. The constructor keeps only the members
     * the manifest declares, so an undeclared one, such as background location, is left out rather
     * than requested.
     */
    private static final String[] GROUP_CAMERA = {
            Manifest.permission.CAMERA
    };
    private static final String[] GROUP_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final String[] GROUP_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
    };
    private static final String[] GROUP_PHONE = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.ADD_VOICEMAIL, Manifest.permission.USE_SIP,
            Manifest.permission.PROCESS_OUTGOING_CALLS
    };
    private static final String[] GROUP_SMS = {
            Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_WAP_PUSH,
            Manifest.permission.RECEIVE_MMS
    };

    /**
     * The request waiting for the headless fragment's result. Only one request runs at a time.
     */
    private static PermissionUtils sInstance;

    private OnRationaleListener mOnRationaleListener;
    private FullCallback mFullCallback;
    private final Set<String> mPermissions;
    /**
     * Permissions not granted when request() ran. These go to the system dialog and are checked
     * again afterwards.
     */
    private final List<String> mPermissionsRequest = new ArrayList<>();
    private final List<String> mPermissionsGranted = new ArrayList<>();
    /**
     * Holds every denied permission, including the ones that are also in
     * mPermissionsDeniedForever.
     */
    private final List<String> mPermissionsDenied = new ArrayList<>();
    private final List<String> mPermissionsDeniedForever = new ArrayList<>();

    /**
     * 设置请求权限
     *
     * @param permissions 要请求的权限或权限组名
     * @return {@link PermissionUtils}
     */
    public static PermissionUtils permission(final String... permissions) {
        return new PermissionUtils(permissions);
    }

    private PermissionUtils(final String... permissions) {
        // LinkedHashSet keeps the caller's order and drops duplicates. Example:
        // permission(permission_group.STORAGE) with only READ_EXTERNAL_STORAGE declared gives
        // {READ_EXTERNAL_STORAGE}.
        mPermissions = new LinkedHashSet<>();
        // When the lookup fails this list is empty, and every group then expands to nothing. Plain
        // permission names are added without any manifest check.
        List<String> declared = getManifestPermissions();
        for (String permission : permissions) {
            String[] group = getPermissionGroup(permission);
            if (group == null) {
                mPermissions.add(permission);
            } else {
                for (String groupPermission : group) {
                    if (declared.contains(groupPermission)) {
                        mPermissions.add(groupPermission);
                    }
                }
            }
        }
    }

    /**
     * 设置拒绝权限后再次请求的回调接口
     */
    public PermissionUtils rationale(final OnRationaleListener listener) {
        mOnRationaleListener = listener;
        return this;
    }

    /**
     * 设置回调
     */
    public PermissionUtils callback(final FullCallback callback) {
        mFullCallback = callback;
        return this;
    }

    /**
     * 开始请求
     */
    public void request() {
        // Clearing first lets request() run again on the same object without stale entries.
        mPermissionsGranted.clear();
        mPermissionsRequest.clear();
        mPermissionsDenied.clear();
        mPermissionsDeniedForever.clear();
        for (String permission : mPermissions) {
            if (isGranted(permission)) {
                mPermissionsGranted.add(permission);
            } else {
                mPermissionsRequest.add(permission);
            }
        }
        // Also true when the set is empty, for example a group with no declared members; onGranted
        // then gets an empty list.
        if (mPermissionsRequest.isEmpty()) {
            requestCallback();
            return;
        }
        // Precondition: the top activity must be a FragmentActivity, or this cast throws
        // ClassCastException.
        final FragmentActivity activity = (FragmentActivity) Utils.getTopActivity();
        // The rationale step runs only if a listener is set and at least one pending permission
        // would show a rationale.
        if (mOnRationaleListener != null && shouldShowRationale(activity)) {
            mOnRationaleListener.rationale(new OnRationaleListener.ShouldRequest() {
                @Override
                public void again(boolean again) {
                    if (again) {
                        startPermissionFragment(activity);
                    } else {
                        // Declining skips the system dialog. requestCallback then reports every
                        // pending permission as denied and none as denied forever.
                        requestCallback();
                    }
                }
            });
            return;
        }
        startPermissionFragment(activity);
    }

    private boolean shouldShowRationale(final Activity activity) {
        for (String permission : mPermissionsRequest) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    private void startPermissionFragment(final FragmentActivity activity) {
        // Set before the fragment is added because the fragment's onCreate reads it. commitNow
        // runs that onCreate before this method returns.
        sInstance = this;
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(new PermissionFragment(), FRAGMENT_TAG)
                .commitNowAllowingStateLoss();
    }

    /**
     * Sorts the asked permissions by the current grant state. A denied permission counts as
     * denied forever when the activity would no longer show a rationale for it.
     */
    private void onRequestPermissionsResult(final Activity activity) {
        for (String permission : mPermissionsRequest) {
            if (isGranted(permission)) {
                mPermissionsGranted.add(permission);
            } else {
                mPermissionsDenied.add(permission);
                // After a denial, a false rationale here is taken as "don't ask again".
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    mPermissionsDeniedForever.add(permission);
                }
            }
        }
        requestCallback();
    }

    /**
     * Permissions still asked for but not granted are reported as denied.
     */
    private void requestCallback() {
        // With no callback the lists are still filled, but nothing is reported.
        if (mFullCallback == null) {
            return;
        }
        // Fills in pending permissions that never got a result, as when the rationale was
        // declined. After a real result each one is already sorted, so this adds nothing.
        for (String permission : mPermissionsRequest) {
            if (!mPermissionsGranted.contains(permission) && !mPermissionsDenied.contains(permission)) {
                mPermissionsDenied.add(permission);
            }
        }
        // A single denial sends the whole outcome to onDenied, and the granted permissions are
        // then not reported.
        if (mPermissionsDenied.isEmpty()) {
            mFullCallback.onGranted(mPermissionsGranted);
        } else {
            mFullCallback.onDenied(mPermissionsDeniedForever, mPermissionsDenied);
        }
    }

    private static boolean isGranted(final String permission) {
        // Checked against the app context, not the activity, so it works before any activity
        // exists.
        return ContextCompat.checkSelfPermission(Utils.getApp(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static String[] getPermissionGroup(final String name) {
        switch (name) {
            case Manifest.permission_group.CAMERA:
                return GROUP_CAMERA;
            case Manifest.permission_group.STORAGE:
                return GROUP_STORAGE;
            case Manifest.permission_group.LOCATION:
                return GROUP_LOCATION;
            case Manifest.permission_group.PHONE:
                return GROUP_PHONE;
            case Manifest.permission_group.SMS:
                return GROUP_SMS;
            default:
                return null;
        }
    }

    /**
     * 获取应用在清单文件中声明的权限
     */
    private static List<String> getManifestPermissions() {
        try {
            PackageManager pm = Utils.getApp().getPackageManager();
            // GET_PERMISSIONS is needed for requestedPermissions to be filled in.
            PackageInfo packageInfo = pm.getPackageInfo(Utils.getApp().getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] permissions = packageInfo.requestedPermissions;
            // requestedPermissions is null when the manifest requests no permissions.
            if (permissions == null) {
                return Collections.emptyList();
            }
            return Arrays.asList(permissions);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * Headless fragment that asks for the waiting request's permissions and removes itself once
     * the result arrives.
     */
    public static class PermissionFragment extends Fragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (sInstance == null) {
                // Recreated after the request it belonged to was lost; nothing to ask.
                removeSelf();
                return;
            }
            // Requesting through the fragment sends the result back to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(sInstance.mPermissionsRequest.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // sInstance is cleared before the callback runs, so a new request started inside the
            // callback keeps its own sInstance.
            PermissionUtils request = sInstance;
            sInstance = null;
            // The activity is taken before the removal is committed, while the fragment is still
            // attached.
            Activity activity = requireActivity();
            removeSelf();
            if (request != null) {
                request.onRequestPermissionsResult(activity);
            }
        }

        private void removeSelf() {
            // AllowingStateLoss lets the removal go ahead even after the activity has saved its
            // state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    public interface OnRationaleListener {

        /**
         * The listener must call again(true) to show the system dialog, or again(false) to end
         * with all pending permissions denied.
         */
        void rationale(ShouldRequest shouldRequest);

        interface ShouldRequest {
            void again(boolean again);
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        /**
         * permissionsDeniedForever holds only entries that also appear in permissionsDenied.
         */
        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }
}
