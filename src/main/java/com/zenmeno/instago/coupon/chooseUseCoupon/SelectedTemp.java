/*
 * Holds the coupon choice in static fields shared by every screen in the process. The choice is
 * either up to two stackable coupons in overlie2 (status 1) or one non-stackable coupon in
 * noOverlie (status 2). Adding and removing keep status in step with overlie2. The getters turn
 * the current choice into a count, a comma-joined id string or a list of CouponList request items.
 */
package com.zenmeno.instago.coupon.chooseUseCoupon;

import com.zenmeno.instago.net.request.CouponList;
import com.zenmeno.instago.net.result.CouponCenterData;

import java.util.ArrayList;
import java.util.List;

public class SelectedTemp {

    public static int status = 0;//0没选中，1选中叠加券，2选中不叠加券
    public static List<CouponCenterData> overlie2 = new ArrayList<>();
    public static CouponCenterData noOverlie = null;
    /**
     * reset leaves this flag untouched.
     */
    public static boolean isAutomatic = true;//是否自动选择

    public static void reset() {
        status = 0;
        overlie2.clear();
        noOverlie = null;
    }


    /**
     * Keeps at most two entries: with two present, index 0 is dropped first, so adding C to [A, B]
     * gives [B, C]. Sets status to 1 unless overlie2 is null.
     */
    public static void overlieAdd(CouponCenterData condition) {

        if (overlie2 == null) {
            return;
        }

        if (overlie2.size() < 2) {
            overlie2.add(condition);
        } else {
            overlie2.remove(0);
            overlie2.add(condition);
        }
        status = 1;
    }

    /**
     * Checks types against the last entry only, and an empty list allows anything. If that entry
     * is type "8", the new coupon must be "4" or "7". Otherwise a new "8" passes only when the
     * entry is "4" or "7", and any other new type passes. Example: entry "4" with new "8" passes;
     * entry "8" with new "8" fails.
     */
    public static boolean checkAddOverlie(CouponCenterData condition) {

        if (overlie2.size() == 0) {
            return true;
        } else if (overlie2.size() == 1) {

            if (overlie2.get(0).getCouponType().equals("8")) {
                return (condition.getCouponType().equals("4") || condition.getCouponType().equals("7"));
            } else {
                return !condition.getCouponType().equals("8") || (overlie2.get(0).getCouponType().equals("4") || overlie2.get(0).getCouponType().equals("7"));
            }
        } else {
            //2张情况
            if (overlie2.get(1).getCouponType().equals("8")) {
                return (condition.getCouponType().equals("4") || condition.getCouponType().equals("7"));
            } else {
                return !condition.getCouponType().equals("8") || (overlie2.get(1).getCouponType().equals("4") || overlie2.get(1).getCouponType().equals("7"));
            }
        }
    }


    public static boolean overlieHasId(String couponMineId) {

        for (int i = 0; i < overlie2.size(); i++) {
            if (couponMineId.equals(overlie2.get(i).getCouponMineId())) {
                //存在
                return true;
            }
        }
        return false;
    }


    /**
     * Walks backward so that removing an index does not skip the next entry. Every match is
     * removed, and an emptied list resets status to 0.
     */
    public static void overlieRemove(String couponMineId) {

        for (int i = overlie2.size() - 1; i >= 0; i--) {
            String id = overlie2.get(i).getCouponMineId();
            if (couponMineId.equals(id)) {
                //当前就是要找的 删除
                overlie2.remove(i);
            }
        }

        if (overlie2.size() == 0) {
            status = 0;
        }
    }

    public static int getFinallyNumber() {

        switch (status) {
            case 0:
                return 0;
            case 1:
                return overlie2.size();
            case 2:
                return 1;
        }
        return 0;
    }

    /**
     * For status 1, joins the ids with commas and cuts the trailing one, so ids a and b give
     * "a,b"; this expects at least one entry.
     */
    public static String getIds() {

        String result = "";

        switch (status) {
            case 1:
                for (CouponCenterData temp : overlie2) {
                    result += temp.getCouponMineId() + ",";
                }
                String s = result.substring(0, result.length() - 1);
                return s;

            case 2:
                return noOverlie.getCouponMineId();

        }
        return "";
    }

    /**
     * Package coupons, flagged "1", are sent by couponId and others by couponMineId; status 0
     * yields an empty list.
     */
    public static List<CouponList> getIdList() {

        List<CouponList> result = new ArrayList<>();

        switch (status) {
            case 1:
                for (CouponCenterData temp : overlie2) {
                    result.add(temp.getIsPackageCoupon().equals("1") ? new CouponList(temp.getIsPackageCoupon(), temp.getCouponId()) : new CouponList(temp.getIsPackageCoupon(), temp.getCouponMineId()));
                }

                return result;

            case 2:
                result.add(noOverlie.getIsPackageCoupon().equals("1") ? new CouponList(noOverlie.getIsPackageCoupon(), noOverlie.getCouponId()) : new CouponList(noOverlie.getIsPackageCoupon(), noOverlie.getCouponMineId()));

        }
        return result;
    }
}
