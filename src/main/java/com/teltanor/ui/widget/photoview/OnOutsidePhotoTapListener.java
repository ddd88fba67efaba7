package com.teltanor.ui.widget.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {

    /**
     * A callback to receive when the user taps outside of the photo.
     *
     * @param imageView - ImageView being tapped.
     */
    void onOutsidePhotoTap(ImageView imageView);
}
