/*
 * Formats a count of seconds as mm:ss in UTC so no local offset is added; hours are dropped, so
 * 3661 gives "01:01".
 */
package com.valmelin.land.tenant.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeCountUtils {
    public static String formatLongToTimeStr(Long l) {
        Date date=new Date(l*1000);
        SimpleDateFormat format=new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
