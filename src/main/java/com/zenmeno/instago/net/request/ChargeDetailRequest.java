/*
 * Requests charge details for the single order number it carries.
 */
package com.zenmeno.instago.net.request;

/**
 * 充电详情
 */

public class ChargeDetailRequest {
    private String orderNo;
    public ChargeDetailRequest(String orderNo) {
        this.orderNo = orderNo;
    }
}
