package com.zenmeno.instago.net.request;

/**
 * 收益流水
 */
public class RevenueStreamRequest {
    private String goloUserId;
    private String page;
    private String pageSize;

    public RevenueStreamRequest(String goloUserId, String page, String pageSize) {
        this.goloUserId = goloUserId;
        this.page = page;
        this.pageSize = pageSize;
    }
}
