/*
 * MVP contract for the tenant home screen. Each Presenter method starts a request, and the View
 * receives the matching result through one of its callbacks, or through loginOutDate and
 * requestError. isAlive lets callers ask whether the view still exists.
 */
package com.velneria.activity.main.home;

import com.velneria.activity.main.home.message.MsgCountBean;

public interface TenantIndexContract {

    interface Presenter {

        void getMyCouponRemake();

        void initSupportCitys();

        void initNotice();

        void initUnReadMsgCount();

        void initPushMsg();

        void getNoLoginCouponAmount();

        void getCarBrandList(String cityCode,String cityName);

        void getDriveCityList();

        void thirdFreeLogin(String redirectUrl,String userToken);
    }


    /**
     * The type parameter named Presenter is not used inside this interface.
     */
    interface View<Presenter> {

        void couponRemakeSuccess(CouponRemakeInfo couponRemakeInfo);

        void initSupportCityList(AreaListBean areaListBean);

        void initNoticeList(MessageNoticeBean messageNoticeBean);

        void refreshUnReadMsg(MsgCountBean unReadMsgCount);

        void getNoLoginCouponAmountSuc(NoLoginCouponInfo noLoginCouponInfo);

        void getCarBrandListSuc(DiverCarInfoListData diverCarInfoListData);

        void getDriveCityListSuc(DiverCityListData data);

        void thirdFreeLoginSuc(DiverUrlInfo diverUrlInfo);

        boolean isAlive();

        void loginOutDate();

        /**
         * Gets the server's error code and message as strings.
         */
        void requestError(String errorCode, String errorMessage);
    }
}
