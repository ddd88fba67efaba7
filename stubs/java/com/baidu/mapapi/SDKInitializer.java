/**
 * Stand-in for the Baidu Map SDK's SDKInitializer (not served by Maven Central): a plain
 * stand-in for a device map service. It only records the privacy consent and the application
 * context; the stand-in map needs no engine to be started.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static boolean sAgreePrivacy;
    private static Context sContext;

    public static void setAgreePrivacy(Context context, boolean agree) {
        sAgreePrivacy = agree;
    }

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }
}
