/*
 * Carries a user id plus the page index and size for one coupon center page; the paging values
 * stay strings.
 */
package com.zenmeno.instago.net.request;

/**
 * 优惠券中心
 */

public class GetCouponCenterRequest {
    private String goloUserId;
    private String pageIndex;
    private String pageSize;
    public GetCouponCenterRequest(String goloUserId, String pageIndex, String pageSize) {
        this.goloUserId = goloUserId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
