/*
 * Wraps the PermissionUtils request builder so a caller can ask for one permission or permission
 * group with a single static call. Each public method forwards a name to the private request
 * overload, which attaches a rationale dialog and a result callback and then starts the request.
 * The class keeps no state.
 */
package com.sytarix.baselib.helper;

import android.Manifest;

import com.sytarix.baselib.utils.blankj.PermissionUtils;

import java.util.List;

/**
 * 权限请求辅助类
 */
public class PermissionHelper {

    public interface OnPermissionGrantedListener {
        void onPermissionGranted();
    }

    public interface OnPermissionDeniedListener {
        void onPermissionDenied();
    }

    public static void requestCamera(OnPermissionGrantedListener grantedListener) {
        request(grantedListener, Manifest.permission_group.CAMERA);
    }

    public static void requestStorage(OnPermissionGrantedListener grantedListener) {
        request(grantedListener, Manifest.permission_group.STORAGE);
    }

    public static void requestAudio(OnPermissionGrantedListener grantedListener) {
        request(grantedListener, Manifest.permission.RECORD_AUDIO);
    }

    public static void requestPhone(OnPermissionGrantedListener grantedListener) {
        request(grantedListener, Manifest.permission_group.PHONE);
    }

    /**
     * The only public method that takes a denied listener. Every other entry point passes null, so
     * on denial they show at most the settings dialog.
     */
    public static void requestPhone(OnPermissionGrantedListener grantedListener, OnPermissionDeniedListener deniedListener) {
        request(grantedListener, deniedListener, Manifest.permission_group.PHONE);
    }

    public static void requestSms(OnPermissionGrantedListener grantedListener) {
        request(grantedListener, Manifest.permission_group.SMS);
    }

    public static void requestLocation(OnPermissionGrantedListener grantedListener){
        request(grantedListener,Manifest.permission_group.LOCATION);
    }

    private static void request(OnPermissionGrantedListener listener, String... permissions) {
        request(listener, null, permissions);
    }

    private static void request(OnPermissionGrantedListener grantedListener, OnPermissionDeniedListener deniedListener, String... permissions) {
        // The rationale lambda passes the library's shouldRequest object on to
        // DialogHelper.showRationaleDialog untouched.
        PermissionUtils.permission(permissions)
                .rationale(shouldRequest -> DialogHelper.showRationaleDialog(shouldRequest))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Runs the listener whenever the library reports a grant. The granted list
                        // itself is not inspected.
                        if (null != grantedListener) grantedListener.onPermissionGranted();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The settings dialog appears only when at least one permission was denied
                        // forever, since the system no longer prompts for those.
                        if (!permissionsDeniedForever.isEmpty()) {
                            DialogHelper.showOpenAppSettingDialog();
                        }
                        // Runs after the settings-dialog check, whether or not any denial was
                        // permanent.
                        if (null != deniedListener) deniedListener.onPermissionDenied();
                    }
                })
                .request();
    }
}
