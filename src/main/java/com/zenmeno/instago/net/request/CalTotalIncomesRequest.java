package com.zenmeno.instago.net.request;

/**
 * 查询累计收益
 */
public class CalTotalIncomesRequest {
    private String goloUserId;

    public CalTotalIncomesRequest(String goloUserId) {
        this.goloUserId = goloUserId;
    }
}
