/*
 * Payment request payload holding order type, payment type, amount, order number and user id. The
 * fields are set only through the constructor and have no accessors.
 */
package com.zenmeno.instago.arrears;

public class ArrearsPayRequest {
public ArrearsPayRequest(String orderType, String payType, String payPrice,
            String orderNo,String userId) {
        this.orderType = orderType;
        this.payType = payType;
        this.payPrice = payPrice;
        this.orderNo = orderNo;
        this.userId = userId;
    }

    private String orderType;
    private String payType;
    private String payPrice;
    private String orderNo;
    private String userId;

}
