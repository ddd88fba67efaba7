/**
 * Stand-in for PictureSelector 2.x's PictureSelector (not served by Maven Central): a picker
 * without its own screens. The files it "picks" are set by a test or the start with
 * setStandInPicks; forResult hands them back to the activity's onActivityResult (see
 * PictureSelectionModel). obtainMultipleResult reads them from the result Intent.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static final List<String> sPicks = new ArrayList<>();

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, true);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mActivity, false);
    }

    /**
     * Stand-in hook: the file paths the next pick returns; null or empty makes it a cancel.
     */
    public static void setStandInPicks(List<String> paths) {
        sPicks.clear();
        if (paths != null) {
            sPicks.addAll(paths);
        }
    }

    static List<String> standInPicks() {
        return new ArrayList<>(sPicks);
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            Object list = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (list != null) {
                return (List<LocalMedia>) list;
            }
        }
        return new ArrayList<>();
    }
}
