/*
 * Wraps the order number for an order-level traffic request; the constructor is the only way to
 * set it.
 */
package com.zenmeno.instago.net.request;

public class OrderTrafficRequest {

    /**订单号*/
    private String orderNo;

    public OrderTrafficRequest(String orderNo) {
        this.orderNo = orderNo;
    }
}
