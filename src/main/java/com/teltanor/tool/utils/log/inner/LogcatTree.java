/*
 * Writes each message to logcat at the given priority under the given tag.
 */
package com.teltanor.tool.utils.log.inner;

import android.util.Log;

/**
 * 输出到logcat
 */
public class LogcatTree implements Tree {

    @Override
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
