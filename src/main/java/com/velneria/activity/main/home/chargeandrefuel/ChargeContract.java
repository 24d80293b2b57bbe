/*
 * Declares the two sides of the charging screen's MVP pair. The presenter requests a user token
 * and a station list URL by phone number; the view receives the URL, failures and a
 * session-expired signal.
 */
package com.velneria.activity.main.home.chargeandrefuel;

public class ChargeContract {

    public interface View {

        void getStationListUrlSuc(StationListUrl stationListUrl);

        void getStationListUrlFail(String errCode, String errInfo);

        void requestError(String errCode, String errInfo);

        /**
         * 登录失效
         */
        void loginOut();

    }


    public interface Presenter {
        /**
         * 获取用户token
         *
         * @param phone 用户手机号码
         */
        void queryUserToken(String phone);


        /**
         * 获取充换站url
         *
         * @param phone 用户手机号码
         */
        void getStationListUrl(String phone, String userLatStr, String userLngStr);

    }
}
