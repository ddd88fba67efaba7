/**
 * Stand-in for the UnifyPay SDK's AppManager (not served by Maven Central): a plain stack of the
 * SDK's open screens.
 */
package com.chinaums.pppay.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {

    private static AppManager sInstance;

    private final List<Activity> mActivities = new ArrayList<>();

    public static synchronized AppManager getInstance() {
        if (sInstance == null) {
            sInstance = new AppManager();
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    /**
     * Removes the screen added last, if any.
     */
    public void popActivity() {
        if (!mActivities.isEmpty()) {
            mActivities.remove(mActivities.size() - 1);
        }
    }
}
