/*
 * Wraps a list of CouponCenterData, the same entry type that AuthUserInfo carries.
 */
package com.zenmeno.instago.net.result;

import java.util.List;

/**
 * 优惠券列表
 */
public class CouponCenterListData {
    private List<CouponCenterData> data;

    public List<CouponCenterData> getData() {
        return data;
    }
}
