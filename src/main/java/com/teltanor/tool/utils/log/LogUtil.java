/*
 * Static logging front end. d, i and e each pass their level to log, which checks the shared
 * LogConfig and then hands the message to every planted Tree in the order they were planted. When
 * no tree is planted, allowed messages go nowhere.
 */
package com.teltanor.tool.utils.log;

import android.util.Log;

import com.teltanor.tool.utils.log.inner.Tree;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 日志工具：按LogConfig决定是否输出，输出交给plant种下的Tree
 */
public class LogUtil {
    private static final LogConfig LOG_CONFIG = new LogConfig();
    /**
     * Copy-on-write, so plant can run while another thread is looping over the trees in log.
     */
    private static final List<Tree> TREES = new CopyOnWriteArrayList<>();

    public static LogConfig getLogConfig() {
        return LOG_CONFIG;
    }

    public static void plant(Tree tree) {
        TREES.add(tree);
    }

    public static void d(String message) {
        log(Log.DEBUG, message);
    }

    public static void i(String message) {
        log(Log.INFO, message);
    }

    public static void e(String message) {
        log(Log.ERROR, message);
    }

    /**
     * Written only when logging is allowed and the level is at least the configured one, under the
     * tag prefix.
     */
    private static void log(int priority, String message) {
        if (!LOG_CONFIG.isAllowLog() || priority < LOG_CONFIG.getLevel()) {
            return;
        }
        for (Tree tree : TREES) {
            tree.log(priority, LOG_CONFIG.getTagPrefix(), message);
        }
    }
}
