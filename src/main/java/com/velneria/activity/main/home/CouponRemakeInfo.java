package com.velneria.activity.main.home;

/**
 * Coupon hint of the home page. couponFlag: 0 none, 1 new-user reduction, 3 new-user discount,
 * other values the number of usable coupons.
 */
public class CouponRemakeInfo {

    private int couponFlag;
    private String couponAmount;
    private String couponNumber;

    public int getCouponFlag() {
        return couponFlag;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getCouponNumber() {
        return couponNumber;
    }
}
