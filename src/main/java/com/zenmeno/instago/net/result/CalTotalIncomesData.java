/*
 * Holds the cumulative income as a string amount rather than a number.
 */
package com.zenmeno.instago.net.result;

/**
 * 累计收益
 */
public class CalTotalIncomesData {
    private String totalIncomes;

    public String getTotalIncomes() {
        return totalIncomes;
    }
}
