/*
 * Full violation detail: the four fields of TrafficBean plus the act, the fine amount, a
 * violationSole string and the linked order number, all read-only strings.
 */
package com.zenmeno.instago.net.result;

/**
 * 违章详情
 */
public class TrafficDetailResponse {
    private String vehNo;
    private String date;
    private String area;
    private String act;
    /**
     * The fine is text, so it must be parsed before any arithmetic.
     */
    private String money;
    private String handled;
    private String violationSole;
    /**
     * Links the violation to an order number, the same value TrafficDetailBean carries on its own.
     */
    private String orderNo;

    public String getVehNo() {
        return vehNo;
    }

    public String getDate() {
        return date;
    }

    public String getArea() {
        return area;
    }

    public String getAct() {
        return act;
    }

    public String getMoney() {
        return money;
    }

    public String getHandled() {
        return handled;
    }

    public String getViolationSole() {
        return violationSole;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
