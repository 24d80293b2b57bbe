/*
 * Declares the contract between the main screen's view and its presenter: the presenter asks for
 * clause agreement and the WeChat switch, and the view receives logout, live-parameter and switch
 * results.
 */
package com.velneria.presenter.main;

import com.velneria.activity.main.home.AppLiveParamBean;
import com.velneria.activity.main.home.WechatSwitchBean;
import com.velneria.presenter.BasePresenter;
import com.velneria.presenter.BasePresenterView;

public interface MainContract {
	interface View extends BasePresenterView<MainContract.Presenter> {

		void loginOut();

		void getLXAppLiveParamSuc(AppLiveParamBean bean);

		/**
		 * The presenter may pass null here when the switch request fails, so implementations must
		 * handle a null bean.
		 */
		void getWechatSwitchSuc(WechatSwitchBean bean);
	}
    interface Presenter extends BasePresenter {

        @Override
        void onDestory();

		void setAgreeClause();

		void getWechatSwitch();
    }
}
