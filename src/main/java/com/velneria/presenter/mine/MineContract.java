/*
 * Defines how the personal ("mine") screen and its presenter talk to each other. The presenter
 * loads user data, switches roles, checks for a new version, counts items and fetches profit. The
 * view receives refreshes, error codes with messages, and login-expiry notices.
 */
package com.velneria.presenter.mine;

import com.renvenix.golo3.interfaces.im.mine.model.UpdateInfo;
import com.renvenix.golo3.six.logic.login.UserInfo;
import com.zenmeno.instago.net.result.CheckCountResponse;
import com.velneria.presenter.BasePresenter;

public interface MineContract {
	interface View {

		void refreshUserInfo(UserInfo userInfo);

		void refreshVerified(int status);

		void refreshRole();

		void loginOutDate();

		void onErrors(String errorCode,String msg);

		void refreshSoftNewVersion(UpdateInfo updateInfo);

		void getCheckUnUsedCount(CheckCountResponse response);

        /**
         * Receives display text that already carries the currency suffix, for example "0元".
         */
        void showProfitContent(String content);
    }

	interface Presenter extends BasePresenter{
		// 加载用户信息
		void loadUserInfo();

		// 切换角色信息
		void switchRole(String roleId,String status);

		void loadSoftNewVersion();

		void checkCount();

        void getProfit();

		@Override
		void onDestory();

	}
}
