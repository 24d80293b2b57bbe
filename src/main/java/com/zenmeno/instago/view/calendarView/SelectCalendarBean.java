/*
 * Serializable holder for one calendar day: a com.haibin.calendarview.Calendar, a selection flag
 * and the day's price, kept as a String.
 */
package com.zenmeno.instago.view.calendarView;

import com.haibin.calendarview.Calendar;

import java.io.Serializable;

/**
 * 日历上的一天：日期、是否选中、当日价格
 */
public class SelectCalendarBean implements Serializable {
    private Calendar calendar;
    private boolean check;
    /**
     * Stored as text, not a number, so any formatting is up to the caller.
     */
    private String price;

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
