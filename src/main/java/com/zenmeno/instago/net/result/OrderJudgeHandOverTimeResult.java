/*
 * Wraps one isArrived string, set through the only constructor or the setter and returned
 * unchanged.
 */
package com.zenmeno.instago.net.result;

public class OrderJudgeHandOverTimeResult {

    private String isArrived;

    public OrderJudgeHandOverTimeResult(String isArrived) {
        this.isArrived = isArrived;
    }

    public String getIsArrived() {
        return isArrived;
    }

    public void setIsArrived(String isArrived) {
        this.isArrived = isArrived;
    }
}
