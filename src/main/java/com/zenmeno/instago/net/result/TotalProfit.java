/*
 * Holds a divided and a not-divided amount as strings with plain accessors; neither value is
 * computed from the other.
 */
package com.zenmeno.instago.net.result;

public class TotalProfit {

    private String dividedAmount;
    private String notDividedAmount;

    public String getDividedAmount() {
        return dividedAmount;
    }

    public void setDividedAmount(String dividedAmount) {
        this.dividedAmount = dividedAmount;
    }

    public String getNotDividedAmount() {
        return notDividedAmount;
    }

    public void setNotDividedAmount(String notDividedAmount) {
        this.notDividedAmount = notDividedAmount;
    }
}
