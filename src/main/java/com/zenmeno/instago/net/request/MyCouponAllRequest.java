/*
 * Requests one page of a user's coupons filtered by status; the page index and page size are
 * passed as strings.
 */
package com.zenmeno.instago.net.request;

public class MyCouponAllRequest {
    private String pageIndex;
    private String pageSize;
    /**优惠券使用状态	0未使用, 1已使用,2,已过期*/
    private String couponStatus;
    private String goloUserId;

    /**
     * Takes couponStatus first and the paging values last, unlike the field order.
     */
    public MyCouponAllRequest(String couponStatus, String goloUserId, String pageIndex, String pageSize) {
        this.couponStatus=couponStatus;
        this.goloUserId=goloUserId;
        this.pageIndex=pageIndex;
        this.pageSize=pageSize;
    }
}
