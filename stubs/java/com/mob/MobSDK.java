/**
 * Stand-in for MobSDK's MobSDK (not served by Maven Central): a plain stand-in for the
 * sign-in/share platform's set-up. It records the context; submitting the privacy answer
 * completes at once.
 */
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
