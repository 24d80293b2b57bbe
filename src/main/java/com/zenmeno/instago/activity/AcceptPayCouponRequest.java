/*
 * Carries a user id and a coupon id, both set once through the constructor.
 */
package com.zenmeno.instago.activity;

public class AcceptPayCouponRequest {

    private String userId;
    private String couponId;

    public AcceptPayCouponRequest(String userId, String couponId) {
        this.userId = userId;
        this.couponId = couponId;
    }
}
