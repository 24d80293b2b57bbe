/*
 * Parses "yyyy-MM-dd HH:mm:ss" strings, reformats them for display, works out rental durations and
 * compares calendar days. Every method that takes a string goes through the private parse, so null
 * or unparsable input becomes a null Date. The display formatters then fall back to the raw text,
 * or "" for null, instead of throwing. Each call builds its own SimpleDateFormat with
 * Locale.CHINA, except the overload that is handed one. The day-based methods move dates into
 * Calendars and zero their time fields with clearTime before comparing.
 */
package com.zenmeno.instago.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期和租期计算
 */
public class TimeUtils {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    /**
     * Returns null instead of throwing, and callers test for that null.
     * SimpleDateFormat.parse(String) need not consume the whole string, so text after the seconds
     * is ignored.
     */
    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(FULL, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(String time, String pattern) {
        Date date = parse(time);
        // Example: ("2020-03-05 14:30:00", "yyyy.MM.dd") gives "2020.03.05". ("abc", ...) gives
        // "abc" unchanged, and a null time gives "".
        return date == null ? (time == null ? "" : time) : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转为 Date, 格式不对时返回 null
     */
    public static Date getStringToDate(String time) {
        return parse(time);
    }

    /**
     * 格式为 yyyy-MM-dd HH (调用方补 ":00:00")
     */
    public static String getDateToString(Date date) {
        // Minutes and seconds are dropped, so 14:37 on 2020-03-05 gives "2020-03-05 14".
        return new SimpleDateFormat("yyyy-MM-dd HH", Locale.CHINA).format(date);
    }

    public static String getDateToString(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    /**
     * 日期显示为 yyyy.MM.dd
     */
    public static String getStringToString(String time) {
        return format(time, "yyyy.MM.dd");
    }

    /**
     * 日期显示为 MM月dd日 HH:mm
     */
    public static String getDateTimeToString(String time) {
        return format(time, "MM月dd日 HH:mm");
    }

    public static String getMDHMStringToString(String time) {
        // Example: "2020-03-05 14:30:00" gives "03-05 14:30".
        return format(time, "MM-dd HH:mm");
    }

    /**
     * 星期几, 如 "周一 "
     */
    public static String getDayofweek(String time) {
        Date date = parse(time);
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the array
        // from 周日. The trailing space is part of the result.
        return weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1] + " ";
    }

    /**
     * 租期: 不足 6 小时为 "<6", 否则如 "2天3小时"
     */
    public static String getTimeDistance(String start, String end) {
        Date startDate = parse(start);
        Date endDate = parse(end);
        if (startDate == null || endDate == null) {
            return "";
        }
        // The difference is truncated to whole minutes. An end before the start gives a negative
        // count, which the next check turns into "<6".
        long minutes = (endDate.getTime() - startDate.getTime()) / 60000;
        // The threshold is 360 minutes, so 5h59m gives "<6" and exactly 6h gives "6小时".
        if (minutes < 6 * 60) {
            return "<6";
        }
        // Worked example: 3065 minutes gives 2 days (3065/1440), then 185 minutes left, which is 3
        // hours, and 5 minutes, so "2天3小时5分钟". Zero parts are left out, so exactly 24h gives "1天".
        long days = minutes / (24 * 60);
        long hours = minutes % (24 * 60) / 60;
        long mins = minutes % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        if (mins > 0) {
            sb.append(mins).append("分钟");
        }
        return sb.toString();
    }

    /**
     * 两个日期相差的天数(按日历日)
     */
    public static int getBetweenDays(Date start, Date end) {
        // Both ends are cut to midnight before subtracting, so 2020-03-05 23:00 to 2020-03-06
        // 01:00 counts as 1 day, not 0. An end before the start gives a negative result.
        Calendar a = getDateToCalender(start);
        Calendar b = getDateToCalender(end);
        clearTime(a);
        clearTime(b);
        return (int) ((b.getTimeInMillis() - a.getTimeInMillis()) / (24L * 60 * 60 * 1000));
    }

    /**
     * a 所在的日期不早于 b 所在的日期
     */
    public static boolean belongCalendar(Calendar a, Calendar b) {
        // The clones keep clearTime from changing the caller's Calendars.
        Calendar x = (Calendar) a.clone();
        Calendar y = (Calendar) b.clone();
        clearTime(x);
        clearTime(y);
        // True when a falls on the same day as b or on a later day.
        return !x.before(y);
    }

    /**
     * a 不早于 b (如起始时间不早于结束时间)
     */
    public static boolean belongCalendar(Date a, Date b) {
        // Compares full instants, time of day included. Equal instants give true.
        return !a.before(b);
    }

    public static Calendar getDateToCalender(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static Calendar getLongToCalendar(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    /**
     * 某年某月(1-12)的天数
     */
    public static int getMaxDayByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() removes today's day-of-month, which could otherwise roll the month over. For
        // example, a 31 left in place while February is set would roll into March. Example: (2024,
        // 2) sets MONTH 1 and returns 29.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * HOUR_OF_DAY is used, so afternoon times are reset to midnight as well.
     */
    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
