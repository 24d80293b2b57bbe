/*
 * Pairs the registration screen with its presenter. View lists the callbacks the presenter sends
 * to the screen, and Presenter lists the three network steps the screen asks for.
 */
package com.velneria.activity.login;

import com.zenmeno.instago.net.result.RegisterResponse;
import com.velneria.presenter.BasePresenterView;
import com.velneria.presenter.login.LoginContract;

public interface NewRegisterContract {
    interface View extends BasePresenterView<LoginContract.Presenter>{

        void sendCodeSuccess();

        void requestError(String code, String message);

        void registerSuccess(RegisterResponse response);

        void loginSuccesful();
    }

    interface Presenter{
        void sendCode(String phone);

        /**
         * The last parameter is the verification code. The presenter sends it as validateCode, and
         * it sends userCode as inviteCode.
         */
        void register(String userName, String psd, String userCode, String s);

        public void login(String phoneNum, String password);
    }
}
