package com.zenmeno.instago.net.request;

/**
 * 我的优惠券
 */
public class MineCouponRequest {
    private String userId;

    public MineCouponRequest(String userId) {
        this.userId = userId;
    }
}
