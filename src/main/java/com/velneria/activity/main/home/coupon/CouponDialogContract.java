/*
 * Pairs the presenter's two requests with the view callbacks that receive their results, plus a
 * loginOut hook on the view.
 */
package com.velneria.activity.main.home.coupon;

import com.zenmeno.instago.net.result.CouponCenterListData;

public class CouponDialogContract {

    interface Presenter {

        void getUnUseCoupons(String userId);

        void relieveCoupon(String couponId);
    }

    public interface View {

        void onGetUnUseCouponsSuc(CouponCenterListData data);

        void onRelieveCoupon(CouponCenterListData data);

        void loginOut();
    }
}
