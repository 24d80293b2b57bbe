/*
 * Single-field holder whose getter returns the stored order string as-is, possibly null.
 */
package com.talritix.carsharing.bean;

/**
 * 支付下单结果，orderInfo为支付宝支付串
 */
public class ResultMapBean {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
