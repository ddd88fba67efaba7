/**
 * Stand-in for PictureSelector 2.x's PictureMimeType (not served by Maven Central): the media
 * kind to pick; the stand-in picker returns whatever files were set for it.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
