/*
 * Pairs the pay-success screen's two sides: the View receives each request's result, failure text
 * and loading toggles, while the Presenter starts the coupon, remark, claim and switch requests.
 */
package com.zenmeno.instago.activity;

import com.velneria.activity.main.home.WechatSwitchBean;

public interface PaySuccessContract {
    interface View{
        void getPayCouponListSuc(PayCouponInfo info);
        void getRemarkSuc(RemarkInfo info);
        void acceptPayCouponSuc();
        void onFailure(String errorString);
        void showLoading();
        void hideLoading();
        void getWechatSwitchSuc(WechatSwitchBean bean);
    }
    interface Presenter{
        void getPayCouponList();
        void getRemark();
        void acceptPayCoupon(String couponId);
        void getWechatSwitch();
    }
}
