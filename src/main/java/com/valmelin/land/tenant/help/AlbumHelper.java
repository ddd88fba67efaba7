package com.valmelin.land.tenant.help;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.sytarix.baselib.helper.PermissionHelper;

/**
 * Opens the picture picker once the permissions it needs are granted. Results come back to the
 * activity's onActivityResult with PictureConfig.CHOOSE_REQUEST (188), compressed, and are read
 * with PictureSelector.obtainMultipleResult.
 */
public class AlbumHelper {

    /**
     * Most pictures one multiple pick returns.
     */
    private static final int MAX_SELECT_NUM = 9;

    private static AlbumHelper instance;

    public static AlbumHelper getInstance() {
        if (instance == null) {
            synchronized (AlbumHelper.class) {
                if (instance == null) {
                    instance = new AlbumHelper();
                }
            }
        }
        return instance;
    }

    private AlbumHelper() {
    }

    /**
     * The album, with a camera cell in it, after storage and camera are granted. isMultiple false
     * picks one picture.
     */
    public void checkPermissionAndOpenAlbumAndCamera(final Activity activity, final boolean isMultiple) {
        PermissionHelper.requestStorage(new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                PermissionHelper.requestCamera(new PermissionHelper.OnPermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        openAlbumAndCamera(activity, isMultiple);
                    }
                });
            }
        });
    }

    /**
     * The camera alone, after camera and storage are granted; it returns the one photo taken.
     */
    public void checkPermissionAndOpenCamera(final Activity activity) {
        PermissionHelper.requestCamera(new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                PermissionHelper.requestStorage(new PermissionHelper.OnPermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        openCamera(activity);
                    }
                });
            }
        });
    }

    private void openAlbumAndCamera(Activity activity, boolean isMultiple) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(isMultiple ? MAX_SELECT_NUM : 1)
                .selectionMode(isMultiple ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .isCamera(true)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void openCamera(Activity activity) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
