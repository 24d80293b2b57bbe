package com.velneria.activity.main.home;

/**
 * Total amount of the coupons a logged-out user can still claim.
 */
public class NoLoginCouponInfo {

    private String totalAmount;

    public String getTotalAmount() {
        return totalAmount;
    }
}
