package com.zenmeno.instago.activity;

/**
 * The reward coupon offered after a payment: its id, sent back when claiming, and its title.
 */
public class PayCouponInfo {

    private String couponId;
    private String couponTitle;

    public String getCouponId() {
        return couponId;
    }

    public String getCouponTitle() {
        return couponTitle;
    }
}
