package com.zenmeno.instago.net.request;

/**
 * 租客取车
 */
public class OrderForTenantGetRequest {
    private String userId;
    private String token;
    private String goloUserId;
    private String orderNo;

    public OrderForTenantGetRequest(String userId, String token, String goloUserId, String orderNo) {
        this.userId = userId;
        this.token = token;
        this.goloUserId = goloUserId;
        this.orderNo = orderNo;
    }
}
