/*
 * Static holders for temporary data shared across screens: a province list, two pickup detail
 * entries, cached coupons and a just-registered flag.
 */
package com.velneria.activity.main;

import android.preference.PreferenceManager;

import cn.addapp.pickers.entity.Province;

import com.renvenix.golo3.six.config.ApplicationConfig;
import com.zenmeno.instago.net.result.CouponCenterData;
import com.zenmeno.instago.order.pickupService.PickupThirdRequest;

import java.util.ArrayList;
import java.util.List;

public class TempData {

    public static final String COUPONSDATA = "couponsData";
    public static ArrayList<Province> cityBeanTemp;

    public static PickupThirdRequest.Detail PICKUP_DETAIL_SONG_ADDRESSINFO;
    public static PickupThirdRequest.Detail PICKUP_DETAIL_HUAN_ADDRESSINFO;

    // 存放优惠券数据
    public static List<CouponCenterData> DATA_COUPONS;
    // 是否是刚注册的
    public static boolean isJustRegister;

    public static void clearCoupons() {
        TempData.DATA_COUPONS = null;
        // Clears the coupons in two places: it drops the in-memory list and overwrites the stored
        // copy under COUPONSDATA in the default SharedPreferences with an empty string.
        PreferenceManager.getDefaultSharedPreferences(ApplicationConfig.context).edit().putString(TempData.COUPONSDATA, "").apply();
    }
}
