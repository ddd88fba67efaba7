package com.teltanor.tool.utils.log;

import android.util.Log;

/**
 * 日志配置，链式设置。默认不输出日志、无边框、无前缀、无标签格式、级别VERBOSE
 */
public class LogConfig {
    private boolean allowLog = false;
    private boolean showBorders = false;
    private String tagPrefix = "";
    private String formatTag = "";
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

    /**
     * Draws a box around each message.
     */
    public LogConfig configShowBorders(boolean showBorders) {
        this.showBorders = showBorders;
        return this;
    }

    public LogConfig configTagPrefix(String tagPrefix) {
        this.tagPrefix = tagPrefix;
        return this;
    }

    /**
     * Tag pattern: %d{date pattern} is the current time, %t the thread name, %c{n} the calling
     * class (see LogUtil). Other text is copied as is.
     */
    public LogConfig configFormatTag(String formatTag) {
        this.formatTag = formatTag;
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

    boolean isShowBorders() {
        return showBorders;
    }

    String getTagPrefix() {
        return tagPrefix;
    }

    String getFormatTag() {
        return formatTag;
    }

    int getLevel() {
        return level;
    }
}
