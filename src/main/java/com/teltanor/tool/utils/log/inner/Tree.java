package com.teltanor.tool.utils.log.inner;

/**
 * 日志输出目标，LogUtil把每条允许输出的日志交给所有已种下的Tree
 */
public interface Tree {

    /**
     * priority is one of android.util.Log's levels (Log.VERBOSE .. Log.ASSERT).
     */
    void log(int priority, String tag, String message);
}
