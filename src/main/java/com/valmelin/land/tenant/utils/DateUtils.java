package com.valmelin.land.tenant.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date texts. SimpleDateFormat is not thread-safe, so each call makes its own.
 */
public class DateUtils {

    /**
     * 例如 2020-05-01 14:30:05
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /**
     * 例如 2020-05-01 14:30
     */
    public static String formatDateShowHourAndMinute(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    /**
     * Today's date moved on by the given number of days, in the given pattern.
     */
    public static String getDateAfter(int day, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, day);
        return new SimpleDateFormat(pattern).format(calendar.getTime());
    }

    /**
     * A viewing time as booked ("yyyy-MM-dd HH:mm", seconds may follow) shown as its day and
     * half-day, the way it was picked: before 12:00 "上午", otherwise "下午", e.g.
     * "2020-05-01 14:00" gives "2020-05-01 下午". A text that does not parse is returned as it is.
     */
    public static String yuyueDateFormat(String seeTime) {
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(seeTime);
        } catch (ParseException e) {
            return seeTime;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String period = calendar.get(Calendar.HOUR_OF_DAY) < 12 ? "上午" : "下午";
        return new SimpleDateFormat("yyyy-MM-dd").format(date) + " " + period;
    }
}
