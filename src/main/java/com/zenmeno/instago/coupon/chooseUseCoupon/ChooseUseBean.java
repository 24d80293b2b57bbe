/*
 * Holds three lists of coupon data exposed through getters only. With no setter or constructor in
 * the class, each list stays null until code outside these getters assigns it.
 */
package com.zenmeno.instago.coupon.chooseUseCoupon;

import com.zenmeno.instago.net.result.CouponCenterData;

import java.util.List;

public class ChooseUseBean  {
    private List<CouponCenterData> useAndNotSumEntities;

    public List<CouponCenterData> getUseAndNotSumEntities() {
        return useAndNotSumEntities;
    }

    public List<CouponCenterData> getUseAndSumEntities() {
        return useAndSumEntities;
    }

    public List<CouponCenterData> getNoUseEntities() {
        return noUseEntities;
    }

    private List<CouponCenterData> useAndSumEntities;
    private List<CouponCenterData> noUseEntities;

}
