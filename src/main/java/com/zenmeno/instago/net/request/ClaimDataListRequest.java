package com.zenmeno.instago.net.request;

/**
 * 理赔资料列表
 */
public class ClaimDataListRequest {
    private String userId;
    private String orderNo;
    private String token;

    public ClaimDataListRequest(String userId, String orderNo, String token) {
        this.userId = userId;
        this.orderNo = orderNo;
        this.token = token;
    }
}
