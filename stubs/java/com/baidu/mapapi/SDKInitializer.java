/**
 * Stand-in for the Baidu Map SDK's SDKInitializer (not served by Maven Central): a plain
 * stand-in for a device map service: the stand-in map needs no engine to be started, so both
 * calls do nothing.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) {
    }
}
