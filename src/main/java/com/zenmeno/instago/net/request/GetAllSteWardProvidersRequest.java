/*
 * Holds the query for one page of stewards: the user id, an optional role id, and the paging start
 * and length.
 */
package com.zenmeno.instago.net.request;

/**
 * 管家列表的分页查询
 */

public class GetAllSteWardProvidersRequest {
    private String goloUserId;
    private String stewardRoleId;
    private String pageStart;
    private String pageLength;

    public GetAllSteWardProvidersRequest(String goloUserId, String stewardRoleId) {
        this.goloUserId = goloUserId;
        this.stewardRoleId = stewardRoleId;
    }

    /**
     * The one- and two-argument constructors both leave paging null, and this one also leaves
     * stewardRoleId null.
     */
    public GetAllSteWardProvidersRequest(String goloUserId) {
        this.goloUserId = goloUserId;
    }

    public GetAllSteWardProvidersRequest(String goloUserId, String stewardRoleId, String pageStart, String pageLength) {
        this.goloUserId = goloUserId;
        this.stewardRoleId = stewardRoleId;
        this.pageStart = pageStart;
        this.pageLength = pageLength;
    }
}
