/**
 * Stand-in for PictureSelector 2.x's PictureConfig (not served by Maven Central).
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** The request code the app's screens check for picker results. */
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
