/*
 * Violation summary with plate, date, area and a handled flag, all strings, so handled is text
 * rather than a boolean.
 */
package com.zenmeno.instago.net.result;

/**
 * 违章记录
 */
public class TrafficBean {
    private String vehNo;
    private String date;
    private String area;
    private String handled;

    public String getVehNo() {
        return vehNo;
    }

    public String getDate() {
        return date;
    }

    public String getArea() {
        return area;
    }

    public String getHandled() {
        return handled;
    }
}
