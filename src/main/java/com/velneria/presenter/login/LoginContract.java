/*
 * Defines the login screen contract. The presenter validates input and logs in. The view, also a
 * BasePresenterView, handles the permission step, success, and the mobile-check result with its
 * request parameters.
 */
package com.velneria.presenter.login;

import com.renvenix.golo3.six.logic.login.CheckUserMobileInfo;
import com.velneria.presenter.BasePresenter;
import com.velneria.presenter.BasePresenterView;

import java.util.Map;

public interface LoginContract {

    interface Presenter extends BasePresenter {
        void loginPreHanlder(String userAccount, String password);

        void login(String userAccount, String password);
    }

    interface View extends BasePresenterView<Presenter> {
        void permissionHanlder();

        void loginSuccesful();

        void checkUserMobileInfo(Map<String, String> params, CheckUserMobileInfo result);
    }
}
