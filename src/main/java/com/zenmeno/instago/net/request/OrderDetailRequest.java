package com.zenmeno.instago.net.request;

/**
 * 订单详情
 */
public class OrderDetailRequest {
    private String userId;
    private String goloUserId;
    private String orderNo;
    private String token;

    public OrderDetailRequest(String userId, String goloUserId, String orderNo, String token) {
        this.userId = userId;
        this.goloUserId = goloUserId;
        this.orderNo = orderNo;
        this.token = token;
    }
}
