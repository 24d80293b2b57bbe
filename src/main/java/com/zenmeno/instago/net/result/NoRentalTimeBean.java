/*
 * One date split into int year, month and day, each of which is 0 if never set.
 */
package com.zenmeno.instago.net.result;

/**
 * 不可租的日期
 */
public class NoRentalTimeBean {
    private int year;
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
