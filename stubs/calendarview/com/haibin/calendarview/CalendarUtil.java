// Stand-in for CalendarView, com.haibin.calendarview (not served by the registry): only the members this app calls.
package com.haibin.calendarview;

import java.util.GregorianCalendar;

public final class CalendarUtil {

    /** The number of days of month (1-12) of year. */
    public static int getMonthDaysCount(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    public static boolean isWeekend(Calendar calendar) {
        int week = new GregorianCalendar(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay())
                .get(java.util.Calendar.DAY_OF_WEEK);
        return week == java.util.Calendar.SATURDAY || week == java.util.Calendar.SUNDAY;
    }

    private CalendarUtil() {
    }
}
