/*
 * Pairs one selected coupon's personal id with its package flag; BookVehicleScheduleRequest
 * carries a list of these.
 */
package com.zenmeno.instago.net.request;

public class CouponList {

    /**
     * 购买时是否是套餐的优惠券
     1：套餐优惠券
     0：其他优惠券
     */
    private String isPackageCoupon;

    /**
     * 挂靠 个人优惠券ID
     */
    private String couponMineId;

    public CouponList(String isPackageCoupon, String couponMineId) {
        this.isPackageCoupon = isPackageCoupon;
        this.couponMineId = couponMineId;
    }
}
