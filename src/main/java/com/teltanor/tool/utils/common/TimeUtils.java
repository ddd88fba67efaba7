package com.teltanor.tool.utils.common;

import java.text.DateFormat;
import java.util.Date;

/**
 * 时间工具
 */
public class TimeUtils {

    /**
     * Current time in milliseconds since the epoch.
     */
    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    /**
     * Current time written with the given format, e.g. "2024-05-01" for yyyy-MM-dd.
     */
    public static String getNowString(DateFormat format) {
        return format.format(new Date());
    }
}
