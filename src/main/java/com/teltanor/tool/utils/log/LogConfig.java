/*
 * Holds the settings LogUtil reads before it writes a message: whether logging is on, the tag
 * every tree receives, and the lowest level written. Each setter returns the same object so calls
 * can be chained. The constructor is package-private, so callers reach LogUtil's single instance
 * through getLogConfig.
 */
package com.teltanor.tool.utils.log;

import android.util.Log;

/**
 * 日志配置，链式设置。默认不输出日志、无前缀、级别VERBOSE。边框和标签格式只被接受，消息照原样输出
 */
public class LogConfig {
    private boolean allowLog = false;
    private String tagPrefix = "";
    private int level = Log.VERBOSE;

    LogConfig() {
    }

    /**
     * Nothing reaches the trees while this is false.
     */
    public LogConfig configAllowLog(boolean allowLog) {
        this.allowLog = allowLog;
        return this;
    }

    public LogConfig configShowBorders(boolean showBorders) {
        return this;
    }

    public LogConfig configTagPrefix(String tagPrefix) {
        this.tagPrefix = tagPrefix;
        return this;
    }

    public LogConfig configFormatTag(String formatTag) {
        return this;
    }

    /**
     * Lowest android.util.Log level that is written, e.g. Log.VERBOSE writes everything.
     */
    public LogConfig configLevel(int level) {
        this.level = level;
        return this;
    }

    boolean isAllowLog() {
        return allowLog;
    }

    String getTagPrefix() {
        return tagPrefix;
    }

    int getLevel() {
        return level;
    }
}
