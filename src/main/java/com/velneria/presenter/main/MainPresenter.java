/*
 * Connects the main screen view to network requests and to user-profile messages from
 * PersonalLogic. Each network call goes through a NetManager with a typed JsonCallback and
 * forwards non-null results to the view. setAgreeClause and onMessageReceive work as a pair: the
 * first sends the agreement and shows a progress dialog, and the second dismisses that dialog when
 * PersonalLogic reports the update. getQueryAuthenticationData writes its result into static
 * fields on AuthenticationConstant and ServerApi rather than into the view. The view passed in
 * must be an Activity, because it is cast to one.
 */
package com.velneria.presenter.main;

import android.app.Activity;
import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.chad.library.R;
import com.renvenix.golo3.six.logic.login.UserInfo;
import com.renvenix.golo3.six.logic.personal.PersonalLogic;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.PropertyListener;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.constants.AuthenticationConstant;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.OcrIdCardRequest;
import com.zenmeno.instago.net.result.AuthenticationData;
import com.zenmeno.instago.utils.LogUtils;
import com.velneria.activity.main.home.AppLiveParamBean;
import com.velneria.activity.main.home.TenantIndexPresenter;
import com.velneria.activity.main.home.WechatSwitchBean;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MainPresenter implements MainContract.Presenter, PropertyListener {

	private MainContract.View view;
	private Context mContext;
	private NetManager netManager;

	private PersonalLogic personalLogic;


	/**
	 * Throws ClassCastException if the view is not an Activity. The NetManager is built with the
	 * passed context before that context is replaced.
	 */
	public MainPresenter(MainContract.View view, Context mContext) {
		L.d("MainPresenter","MainPresenter");
		this.view = view;
		this.mContext = mContext;
		netManager = new NetManager(mContext);

		// From here on, the stored context is the application context, not the one the caller
		// passed in.
		this.mContext = ((Activity) view).getApplicationContext();

		// listen for the privacy-agreement update (UPDATE when it fails) and user info results
		personalLogic = new PersonalLogic((Activity) view);
		personalLogic.addListener1(this, PersonalLogic.UPDATE_ARGEE_PRIVACY_PROTECTION, PersonalLogic.UPDATE, PersonalLogic.GET_USER_INFO);
	}


	public  void getAdvert(){

	}


	public void getLXAppLiveParam() {

		// Posts an empty SupportCityRequest. A null bean reaches no view method, and errors are
		// only logged, so the view hears nothing in either case.
		netManager.getPostData(ServerApi.Api.GET_LX_APP_LIVE_PARAM, new TenantIndexPresenter.SupportCityRequest(), new JsonCallback<AppLiveParamBean>(AppLiveParamBean.class) {
			@Override
			public void onSuccess(AppLiveParamBean bean, Call call, Response response) {
				if (bean != null) {
					view.getLXAppLiveParamSuc(bean);
				}
			}

			@Override
			public void onErrors(String code, String msg) {
				super.onErrors(code, msg);
				LogUtils.e(code + msg);
			}

			@Override
			public void loginOutDate() {

			}
		});
	}

	public void watchLive() {
		// Fires a request for the current ServerApi.USER_ID and ignores the result. Failures are
		// only logged.
		netManager.getData(ServerApi.Api.WATCH_LIVE, "userId", ServerApi.USER_ID, new JsonCallback<Object>(Object.class) {
			@Override
			public void onSuccess(Object result, Call call, Response response) {

			}

			@Override
			public void onErrors(String code, String msg) {
				super.onErrors(code, msg);
				LogUtils.e(code + msg);
			}

			@Override
			public void loginOutDate() {

			}
		});
	}


	@Override
	public void setAgreeClause() {
		Map<String, String> params = new ArrayMap<>();
		params.put("is_agree", "1");
		personalLogic.updateBaseInfo(params);
		// The dialog stays open until onMessageReceive gets UPDATE_ARGEE_PRIVACY_PROTECTION or
		// UPDATE from personalLogic.
		view.showProgressDialog(R.string.loading, null);
	}

	@Override
	public void getWechatSwitch() {

		netManager.getPostData(ServerApi.Api.GET_WECHAT_SWITCH, new TenantIndexPresenter.SupportCityRequest(), new JsonCallback<WechatSwitchBean>(WechatSwitchBean.class) {
			@Override
			public void onSuccess(WechatSwitchBean bean, Call call, Response response) {
				if (bean != null) {
					view.getWechatSwitchSuc(bean);
				}
			}

			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
				// On a transport error the view gets null, so it is always told. A successful call
				// with a null bean, however, calls no view method.
				view.getWechatSwitchSuc(null);
			}

			@Override
			public void loginOutDate() {

			}
		});
	}

	/**
	 * 获取该用户审核身份证信息
	 */
	public void getQueryAuthenticationData() {
		// The lookup is keyed by ServerApi.GOLO_USER_ID, so that value must be set before this is
		// called.
		OcrIdCardRequest request = new OcrIdCardRequest(ServerApi.GOLO_USER_ID);
		netManager.getData(ServerApi.Api.QUERYAUTHENTICATION, request, new JsonCallback<AuthenticationData>(AuthenticationData.class) {
			@Override
			public void onSuccess(AuthenticationData authData, Call call, Response response) {
				if (authData != null) {
					// The ID card number is copied even when it is null. The status, by contrast,
					// is kept at its previous value when the server omits it.
					AuthenticationConstant.idcardNumber = authData.getIdcardNumber();
					if (authData.getStatus() != null) {
						ServerApi.AUTHENTICATION = authData.getStatus();
					}
				}
			}

			@Override
			public void onErrors(String code, String msg) {
				super.onErrors(code, msg);

			}

			@Override
			public void loginOutDate() {

			}
		});
	}

	@Override
	public void onMessageReceive(Object sender, int what, Object... arg2) {
		if (sender instanceof PersonalLogic) {
			map:
			switch (what) {
				case PersonalLogic.UPDATE_ARGEE_PRIVACY_PROTECTION:
				case PersonalLogic.UPDATE:
					// the base info update of setAgreeClause has answered
					view.dismissProgressDialog();
					break;
				case PersonalLogic.GET_USER_INFO:
					// The first argument is a status whose text must parse as an int, where 0
					// means success. Any other text throws NumberFormatException, and the second
					// argument is then cast to UserInfo.
					if (Integer.parseInt(arg2[0].toString()) == 0) {
						UserInfo userInfo = (UserInfo) arg2[1];
						break map;
					}
			}
		}
	}

	@Override
	public void onDestory() {

	}
}
