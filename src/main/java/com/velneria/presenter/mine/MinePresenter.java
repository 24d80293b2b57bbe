/*
 * Drives the personal screen by sending requests through a NetManager and routing each callback to
 * the view. A success goes to a refresh method, an error to onErrors and an expired login to
 * loginOutDate. getProfit runs only for a logged-in user and turns the income string into display
 * text. onMessageReceive re-runs the version check when AppUpdate posts NEW_MSG. Requests for the
 * current user use the static ServerApi.GOLO_USER_ID.
 */
package com.velneria.presenter.mine;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.golo3.six.logic.login.UserInfo;
import com.renvenix.golo3.tools.PropertyListener;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.auth.SwitchRolePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.CalTotalIncomesRequest;
import com.zenmeno.instago.net.request.MineCouponRequest;
import com.zenmeno.instago.net.result.BaseResponse;
import com.zenmeno.instago.net.result.CalTotalIncomesData;
import com.zenmeno.instago.net.result.CheckCountResponse;
import com.zenmeno.instago.utils.StringUtil;
import com.velneria.utils.AppUpdate;

import okhttp3.Call;
import okhttp3.Response;

public class MinePresenter implements MineContract.Presenter,  PropertyListener {
	public static boolean ifCanModify;
	private MineContract.View mineView;
	private Context context;
	private UserInfo mUserInfo;
	private NetManager netManager;

	public MinePresenter(Context context, MineContract.View mineView) {
		netManager = new NetManager(context);
		this.mineView = mineView;
		this.context = context;
		loadData();
	}

	private void loadData() {
	}

	@Override
	public void loadUserInfo() {
	}

	// 切换角色
	@Override
	public void switchRole(String roleId, String status) {
		// roleId and status are passed to the server exactly as given.
		SwitchRolePresenter.SwitechRoleRequest request = new SwitchRolePresenter.SwitechRoleRequest(roleId, status);
		netManager.getPostData(ServerApi.Api.SWITCHROLE, request, new JsonCallback<BaseResponse>(BaseResponse.class) {
			@Override
			public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
				// The role view is refreshed whenever the call succeeds, whatever the response
				// body contains.
				mineView.refreshRole();
			}

			@Override
			public void onErrors(String code, String msg) {
				super.onErrors(code, msg);
				mineView.onErrors(code,msg);
			}

			@Override
			public void loginOutDate() {
				mineView.loginOutDate();
			}
		});
	}

	@Override
	public void onMessageReceive(Object sender, int what, Object... args) {
		// NEW_MSG from AppUpdate triggers a fresh new-version check.
		if (sender instanceof AppUpdate && what == AppUpdate.NEW_MSG) {
			loadSoftNewVersion();
		}
	}

	@Override
	public void loadSoftNewVersion() {

	}

	@Override
	public void checkCount() {
		// The current user ID is the only request parameter.
		String checkoutMsg = ServerApi.GOLO_USER_ID;
		MineCouponRequest request = new MineCouponRequest(checkoutMsg);
		netManager.getPostData(ServerApi.Api.CHECKOVERTIMECOUNT, request, new JsonCallback<CheckCountResponse>(CheckCountResponse.class) {
			@Override
			public void onSuccess(CheckCountResponse checkCountResponse, Call call, Response response) {
				// A null response calls no view method, so the displayed count stays as it was.
				if (checkCountResponse != null) {
					mineView.getCheckUnUsedCount(checkCountResponse);
				}
			}

			@Override
			public void loginOutDate() {
				mineView.loginOutDate();
			}

			@Override
			public void onErrors(String code, String msg) {
				super.onErrors(code, msg);
				mineView.onErrors(code,msg);
			}
		});
	}

    @Override
    public void getProfit() {
		// When no one is logged in, the method returns without touching the view, so any earlier
		// profit text remains.
		if (!ServerApi.isLogin()){
			return;
		}
        CalTotalIncomesRequest request = new CalTotalIncomesRequest(ServerApi.GOLO_USER_ID);
        netManager.getData(ServerApi.Api.CALTOTALINCOMES, request, new JsonCallback<CalTotalIncomesData>(CalTotalIncomesData.class) {
            @Override
            public void onSuccess(CalTotalIncomesData calTotalIncomesData, Call call, Response response) {
                if (calTotalIncomesData != null) {
                    // TextUtils.isEmpty covers both null and "", and in either case the view shows
                    // "0元".
                    if (TextUtils.isEmpty(calTotalIncomesData.getTotalIncomes())){
                        mineView.showProfitContent("0元");
                    }else {
                        // Example: "12.5" is parsed to 12.5, formatted by
                        // StringUtil.formatdistance, and suffixed with "元". Text that is not
                        // numeric throws NumberFormatException inside the callback.
                        mineView.showProfitContent(StringUtil.formatdistance(Double.parseDouble(calTotalIncomesData.getTotalIncomes())) + "元");
                    }
                }

            }

            @Override
            public void onErrors(String code, String msg) {
                // Unlike the other callbacks here, this one forwards the error without calling
                // super.onErrors.
                mineView.onErrors( code,msg);
            }

            @Override
            public void loginOutDate() {
                mineView.loginOutDate();
            }
        });
    }

    @Override
	public void onDestory() {
	}

}
