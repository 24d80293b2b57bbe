/*
 * Holds two strings, debtAmountNow and couponMineState, as plain text with no parsing or
 * validation; both stay null until their setters run.
 */
package com.zenmeno.instago.net.result;

public class OrderCancelBean {

    private String debtAmountNow;
    private String couponMineState;

    public String getDebtAmountNow() {
        return debtAmountNow;
    }

    public void setDebtAmountNow(String debtAmountNow) {
        this.debtAmountNow = debtAmountNow;
    }

    public String getCouponMineState() {
        return couponMineState;
    }

    public void setCouponMineState(String couponMineState) {
        this.couponMineState = couponMineState;
    }

}
