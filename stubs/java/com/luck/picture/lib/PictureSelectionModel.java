/**
 * Stand-in for PictureSelector 2.x's PictureSelectionModel (not served by Maven Central): the
 * picker options. forResult opens no screen: on the main looper it calls the activity's
 * onActivityResult(requestCode, RESULT_OK, data) with the stand-in picks (at most maxSelectNum,
 * one in single mode or from the camera) as LocalMedia, compressed with Luban when compress(true)
 * was set, or RESULT_CANCELED with no data when no picks are set.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public final class PictureSelectionModel {

    private final Activity mActivity;
    private final boolean mGallery;
    private int mMaxSelectNum = 9;
    private int mSelectionMode = PictureConfig.MULTIPLE;
    private boolean mCompress;

    PictureSelectionModel(Activity activity, boolean gallery) {
        mActivity = activity;
        mGallery = gallery;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    /**
     * Whether the gallery offers a camera cell; the stand-in has no gallery screen.
     */
    public PictureSelectionModel isCamera(boolean camera) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        mCompress = compress;
        return this;
    }

    public void forResult(final int requestCode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<String> picks = PictureSelector.standInPicks();
                int limit = !mGallery || mSelectionMode == PictureConfig.SINGLE ? 1 : mMaxSelectNum;
                if (picks.size() > limit) {
                    picks = picks.subList(0, limit);
                }
                if (picks.isEmpty()) {
                    deliver(requestCode, Activity.RESULT_CANCELED, null);
                    return;
                }
                ArrayList<LocalMedia> media = new ArrayList<>();
                for (String path : picks) {
                    LocalMedia item = new LocalMedia(path);
                    if (mCompress) {
                        try {
                            File compressed = Luban.with(mActivity).load(new File(path)).get().get(0);
                            item.setCompressPath(compressed.getAbsolutePath());
                            item.setCompressed(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    media.add(item);
                }
                Intent data = new Intent();
                data.putExtra(PictureConfig.EXTRA_RESULT_SELECTION, media);
                deliver(requestCode, Activity.RESULT_OK, data);
            }
        });
    }

    private void deliver(int requestCode, int resultCode, Intent data) {
        try {
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(mActivity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
