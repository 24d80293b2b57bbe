/*
 * Formats and parses dates for display, working on the server format "yyyy-MM-dd HH:mm:ss" and on
 * millisecond times. Each call makes a fresh SimpleDateFormat, so no formatter is shared between
 * threads, and parsing uses the device time zone.
 */
package com.renvenix.golo3.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具, 服务器时间格式为 yyyy-MM-dd HH:mm:ss
 */
public class DateUtil {
    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 今天, 如 2024-05-01
     */
    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 星期几, 如 "周一"
     */
    public static String toWeekChinese(Calendar calendar) {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes WEEKS.
        // Example: Monday is 2, which gives index 1, "周一".
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 服务器时间只取日期部分, 如 "2024-05-01 10:00:00" 为 "2024-05-01"; 解析不了的原样返回
     */
    public static String formatDate(String time) {
        try {
            // A null time makes parse throw NullPointerException; that case is caught below, and
            // null is returned unchanged.
            Date date = new SimpleDateFormat(SERVER_FORMAT, Locale.CHINA).parse(time);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        } catch (ParseException | NullPointerException e) {
            return time;
        }
    }

    /**
     * 服务器时间转为秒; 解析不了时为 0
     */
    public static long getTransferTimeToLong(String time) {
        try {
            // getTime is in milliseconds and is divided by 1000 for seconds. Example: "1970-01-01
            // 08:00:00" on a UTC+8 device gives 0, the same value the method returns on failure.
            return new SimpleDateFormat(SERVER_FORMAT, Locale.CHINA).parse(time).getTime() / 1000L;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * 按距今远近显示毫秒时间: 今天 "HH:mm", 昨天 "昨天 HH:mm", 今年 "MM-dd HH:mm", 更早 "yyyy-MM-dd HH:mm"
     */
    public static String getTimeDeal1(long millis) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        // Subtracting one day from now also crosses a year boundary. Example: on 1 January,
        // yesterday is 31 December of the previous year.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String pattern;
        // Cases are checked from nearest to farthest, so a time earlier today matches "HH:mm"
        // before the same-year case. A future time in the current year falls to "MM-dd HH:mm".
        if (sameDay(time, today)) {
            pattern = "HH:mm";
        } else if (sameDay(time, yesterday)) {
            pattern = "昨天 HH:mm";
        } else if (time.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "yyyy-MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(time.getTime());
    }

    /**
     * Two calendars count as the same day when both the year and the day of the year are equal.
     */
    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
