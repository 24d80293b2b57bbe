/*
 * Pairs a view and a presenter for an SMS code request: the presenter starts or cancels the
 * request, and the view is told of success, of each countdown second and of the stop.
 */
package com.velneria.presenter.sms;

import com.velneria.presenter.BasePresenter;
import com.velneria.presenter.BasePresenterView;

/**
 * 获取短信验证码
 */
public interface VerifyCodeContract {

    interface View extends BasePresenterView<Presenter> {
        void refreshGetVerifyCodeSuccesful();

        /**
         * 倒计时剩余秒数
         */
        void refreshSmsTimeOnUiThread(int seconds);

        void refreshSmsTimeStop();
    }

    interface Presenter extends BasePresenter {
        void getVerifyCode(String phone, int isReg, int isCheck);

        void cannelGetVerifyCode();
    }
}
