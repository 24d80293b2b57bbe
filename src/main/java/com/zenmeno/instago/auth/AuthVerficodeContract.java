/*
 * Defines the login screen's two sides: the requests the screen makes to its presenter (check
 * user, send code, log in) and the callbacks through which results and errors return to the
 * screen.
 */
package com.zenmeno.instago.auth;

import com.zenmeno.instago.net.result.AuthUserInfo;
import com.zenmeno.instago.net.result.CheckUserResponse;

/**
 * Description: 验证码登录页面
 */
public interface AuthVerficodeContract {
    interface Presenter{
        /**
         * The last parameter carries the SMS code typed by the user.
         */
        void authCarSharing(String mobile,
                            String registerSource,
                            String smsType,
                            String city,
                            String deviceNum,
                            String inviterShopId,
                            String imageCode);

        void goloLogin(String phone, String password);

        void sendCode(String phoneNo);

        void checkLoginUser(String phoneNo);
    }
    /**
     * Callbacks may arrive off the UI thread; the activity's requestError switches threads itself.
     */
    interface View{
        void registerCarSharingSuccess();

        void authCarSharingSuccess(AuthUserInfo data);

        void requestError(String errorCode, String errorMessage);

        void goloLoginSuccess();

        void checkUserSuccess(CheckUserResponse data);

        void sendCodeSuccess();

        void verficodeError();
    }
}
