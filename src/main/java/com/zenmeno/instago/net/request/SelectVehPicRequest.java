/*
 * Wraps one order number for a vehicle-picture query, set once by the constructor.
 */
package com.zenmeno.instago.net.request;

public class SelectVehPicRequest {

    /**订单号*/
    private String orderNo;

    public SelectVehPicRequest(String orderNo) {
        this.orderNo = orderNo;
    }
}
