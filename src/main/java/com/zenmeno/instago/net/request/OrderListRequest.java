/*
 * Describes one page of an order-list query: who is asking, which view, paging, token, and
 * optional owner, plate and identity filters. The two constructors differ only in whether vehNo
 * and currentIdentity are set. Getters and setters cover token, userId, orderViewStatus and the
 * paging fields, so one instance can be reused while the page changes. The remaining fields keep
 * their constructed values.
 */
package com.zenmeno.instago.net.request;

/**
 * 可选参数：是否是查车主租出订单
 */

public class OrderListRequest {

    /**
     * 登录用户
     */
    private String userId;
    /**
     * 查询类型(1-租入订单，2-租出订单)
     */
    private String orderViewStatus;
    /**
     * 起始页[从0开始]
     */
    private String pageIndex;
    /**
     * 每页记录数量
     */
    private String pageSize;
    /**
     * 令牌
     */
    private String token;
    /**
     * 查询id，可以是投保人的userid
     */
    private String longinUserId;

    /**
     * 是否设置为车主，是否查车主租出的车辆
     */
    private String isSelectOwner;

    /**
     * 车牌号
     */
    private String vehNo;

    /**
     * 当前身份 1 租客 2 车主
     */
    private String currentIdentity;

    /**
     * 订单列表请求字段
     */


    public OrderListRequest(String userId, String longinUserId, String token, String orderViewStatus,
                            String pageIndex, String pageSize, String isSelectOwner, String vehNo, String currentIdentity) {
        // The parameter order puts longinUserId and token before orderViewStatus, unlike the field
        // order; every argument is stored without checks.
        this.userId = userId;
        this.orderViewStatus = orderViewStatus;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.token = token;
        this.longinUserId = longinUserId;
        this.isSelectOwner = isSelectOwner;
        this.vehNo = vehNo;
        this.currentIdentity = currentIdentity;
    }

    /**
     * Shorter form for callers with no plate or identity filter; vehNo and currentIdentity remain
     * null.
     */
    public OrderListRequest(String userId, String longinUserId, String token, String orderViewStatus,
                            String pageIndex, String pageSize, String isSelectOwner) {
        this.userId = userId;
        this.orderViewStatus = orderViewStatus;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.token = token;
        this.longinUserId = longinUserId;
        this.isSelectOwner = isSelectOwner;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderViewStatus() {
        return orderViewStatus;
    }

    public void setOrderViewStatus(String orderViewStatus) {
        this.orderViewStatus = orderViewStatus;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    /**
     * The page index is a string, so a caller paging forward must convert its counter; for
     * example, page index 2 is passed as "2".
     */
    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
