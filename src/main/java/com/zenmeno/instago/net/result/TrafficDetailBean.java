/*
 * Holds an order number that is fixed at construction, since there is no setter.
 */
package com.zenmeno.instago.net.result;

/**
 * 违章关联的订单
 */
public class TrafficDetailBean {
    private String orderNo;

    public TrafficDetailBean(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
