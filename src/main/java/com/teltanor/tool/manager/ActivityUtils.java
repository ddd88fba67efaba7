package com.teltanor.tool.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 页面栈管理：ToolConfig.init登记生命周期回调后，记录所有已创建且未销毁的页面
 */
public class ActivityUtils {

    // Oldest first, newest last.
    private static final LinkedList<Activity> ACTIVITY_STACK = new LinkedList<>();

    private static final Application.ActivityLifecycleCallbacks LIFECYCLE_CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ACTIVITY_STACK.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ACTIVITY_STACK.remove(activity);
        }
    };

    public static Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return LIFECYCLE_CALLBACKS;
    }

    /**
     * The newest activity that is not destroyed, or null when none is open.
     */
    public static Activity getTopActivity() {
        return ACTIVITY_STACK.isEmpty() ? null : ACTIVITY_STACK.getLast();
    }

    public static void finishActivity(Activity activity) {
        activity.finish();
    }

    /**
     * Finishes every open instance of the class. Nothing happens when none is open.
     */
    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity activity : snapshot()) {
            if (activity.getClass().equals(clz)) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity except instances of the given class.
     */
    public static void finishOtherActivities(Class<? extends Activity> clz) {
        for (Activity activity : snapshot()) {
            if (!activity.getClass().equals(clz)) {
                activity.finish();
            }
        }
    }

    // A copy, because finishing may remove entries while we walk the list.
    private static List<Activity> snapshot() {
        return new ArrayList<>(ACTIVITY_STACK);
    }
}
