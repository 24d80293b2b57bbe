/*
 * Handles the phone login steps: it requests a verification code, submits the login/registration
 * call and checks whether a phone number is registered. Each method builds a request object, posts
 * it through the NetManager created from the constructor's context, and answers the view from the
 * callback. A successful response reaches the view only if the callback accepts it, and every
 * error goes to requestError. The authorization login also sends a channel label and, outside
 * debug builds, reports failed logins to an analytics helper.
 */
package com.zenmeno.instago.auth;

import android.content.Context;

import com.bytedance.applog.GameReportHelper;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.garsanex.dependencieslib.net.callback.EmptyJsonCallback;
import com.garsanex.dependencieslib.net.callback.ErrorResponse;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.CheckUserRequest;
import com.zenmeno.instago.net.request.SendCodeRequest;
import com.zenmeno.instago.net.result.AuthUserInfo;
import com.zenmeno.instago.net.result.CheckUserResponse;
import com.zenmeno.instago.utils.LogUtils;

import okhttp3.Call;
import okhttp3.Response;

public class AuthVerficodePresenter extends BasePresenter<AuthVerficodeContract.View> implements AuthVerficodeContract.Presenter {
    private NetManager netManager;
    private Context context;

    public AuthVerficodePresenter(AuthVerficodeContract.View mvpView, Context context) {
        super(mvpView);
        netManager = new NetManager(context);
        this.context = context;
    }

    @Override
    public void sendCode(String mobile) {
        // Besides the phone number, the request carries the static user id and token from
        // ServerApi and the fixed value "3".
        SendCodeRequest request = new SendCodeRequest(ServerApi.USER_ID, mobile, ServerApi.TOKEN, "3");
        // EmptyJsonCallback's success gives only an ErrorResponse with no payload, so success is
        // passed on as a bare notification.
        netManager.getPostData(ServerApi.Api.SEND_CODE, request, new EmptyJsonCallback() {
            @Override
            public void onSuccess(ErrorResponse errorResponse, Call call, Response response) {
                mvpView.sendCodeSuccess();
            }

            @Override
            public void onErrors(String code, String msg) {
                mvpView.requestError(code, msg);
            }

            // This override is empty, so that callback produces no view call for code requests.
            @Override
            public void loginOutDate() {

            }
        });
    }

    /*用户授权登录*/
    @Override
    public void authCarSharing(final String mobileAccount, String isCheckCode, String registerStatus, String city, String deviceType, String userInviteSource
            , String verificationCode) {
        // The channel value is one of two fixed labels, chosen only by the
        // OPEN_TOUTIAO_CHENNEL_CONFIG flag.
        String chennel = ServerApi.OPEN_TOUTIAO_CHENNEL_CONFIG ? "头条" : "未知渠道";
        // registerStatus "3" registers without a city
        String userRegisterCity = registerStatus == null ? city :
                (registerStatus.equals("3") ? "" : city);
        // Worked cases for the city: a registerStatus of null keeps the city, "3" sends "" and "1"
        // keeps the city; the null check comes first so equals is never called on null.
        AuthCarSharingRequest carSharingRequest = new AuthCarSharingRequest(mobileAccount,
                isCheckCode, registerStatus, userRegisterCity, chennel, deviceType, userInviteSource, verificationCode);
        LogUtils.i("新用户注册时上传city:"+userRegisterCity);
        // A parsed response with a null userId produces no view callback at all, neither success
        // nor error.
        netManager.getPostData(ServerApi.Api.NEWLOGIN, carSharingRequest, new JsonCallback<AuthUserInfo>(AuthUserInfo.class) {
            @Override
            public void onSuccess(AuthUserInfo response, Call call, Response response2) {
                if(response != null && response.getUserId() != null){
                    mvpView.authCarSharingSuccess(response);
                }
            }

            @Override
            public void loginOutDate() {
            }

            @Override
            public void onErrors(String code, String msg) {
                // The base handler runs before the view is told, and the analytics failure event
                // is sent only when the build is not debug and the channel flag is on.
                super.onErrors(code, msg);
                mvpView.requestError(code, msg);
                if(!ApplicationConfig.isDebug() && ServerApi.OPEN_TOUTIAO_CHENNEL_CONFIG){
                    GameReportHelper.onEventLogin("android", false);
                }

            }
        });
    }

    @Override
    public void goloLogin(String mobileAccount, String userId) {

    }

    @Override
    public void checkLoginUser(String userPhone) {
        // A null parsed response is dropped silently, and errors reach the view through
        // requestError as in the other calls.
        CheckUserRequest request = new CheckUserRequest(userPhone);
        netManager.getPostData(ServerApi.Api.CHECKLOGINUSER, request, new JsonCallback<CheckUserResponse>(CheckUserResponse.class) {
            @Override
            public void onSuccess(CheckUserResponse response, Call call, Response response2) {
                if(response != null){
                    mvpView.checkUserSuccess(response);
                }
            }

            @Override
            public void loginOutDate() {

            }

            @Override
            public void onErrors(String code, String msg) {
                super.onErrors(code, msg);
                mvpView.requestError(code, msg);
            }
        });

    }

    /**
     * Request body for authCarSharing; the constructor's deviceType argument is stored as
     * deviceInfo and verificationCode as validateCode.
     */
    public class AuthCarSharingRequest {
        String mobileAccount;
        String isCheckCode;
        String registerStatus;
        String userRegisterCity;
        String channel;
        String deviceInfo;
        String userInviteSource;
        String validateCode;

        public AuthCarSharingRequest(String mobileAccount, String isCheckCode, String registerStatus, String userRegisterCity, String channel, String deviceInfo, String userInviteSource
                , String validateCode) {
            this.mobileAccount = mobileAccount;
            this.isCheckCode = isCheckCode;
            this.registerStatus = registerStatus;
            this.userRegisterCity = userRegisterCity;
            this.channel = channel;
            this.deviceInfo = deviceInfo;
            this.userInviteSource = userInviteSource;
            this.validateCode = validateCode;
        }
    }
}
