/*
 * Carries a coupon id and a user id; the fields are private without getters, so outside code can
 * read them only by reflection.
 */
package com.zenmeno.instago.net.request;

/**
 * 接受优惠券
 */

public class AcceptCouponRequest {
    private String couponId;
    private String goloUserId;
    public AcceptCouponRequest(String couponId,String goloUserId) {
        this.couponId = couponId;
        this.goloUserId = goloUserId;
    }
}
