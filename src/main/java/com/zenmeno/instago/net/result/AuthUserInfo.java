/*
 * Extends the carsharing library's login user type with one coupon list, which is readable here
 * but has no setter.
 */
package com.zenmeno.instago.net.result;

import java.util.List;

/**
 * 登录返回的用户信息, 另带新用户的优惠券
 */
public class AuthUserInfo extends com.talritix.carsharing.bean.AuthUserInfo {
    private List<CouponCenterData> couponList;

    public List<CouponCenterData> getCouponList() {
        return couponList;
    }
}
