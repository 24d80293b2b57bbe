/*
 * Carries out the network side of registration for NewRegisterContract.View. sendCode and register
 * send request objects through NetManager and report back through the view's callbacks. login
 * first requires the phone-state permission, then sends MD5-hashed credentials through LoginLogic.
 * The login result comes back asynchronously to onMessageReceive, because the constructor
 * registers this presenter as LoginLogic's LOGIN listener. The constructor also fills
 * GoloApplication.imei, which login sends as a parameter.
 */
package com.velneria.activity.login;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.support.v4.util.ArrayMap;

import com.renvenix.golo3.R;
import com.renvenix.golo3.http.MD5Util;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.control.PermissionBaseActivity;
import com.renvenix.golo3.six.logic.login.LoginLogic;
import com.renvenix.golo3.tools.PropertyListener;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.google.gson.Gson;
import com.zenmeno.adlibrary.utils.StringUtil;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.result.BaseResponse;
import com.zenmeno.instago.net.result.RegisterResponse;
import com.zenmeno.instago.utils.LogUtils;
import com.velneria.GoloApplication;
import com.velneria.view.banner.MyPhoneInfoUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class NewRegisterPresenter extends BasePresenter<NewRegisterContract.View> implements NewRegisterContract.Presenter, PropertyListener {

    LoginLogic loginLogic;
    private NetManager netManager;


    public NewRegisterPresenter(NewRegisterContract.View view, NetManager netManager) {
        super(view);
        this.netManager = netManager;
        // The view is cast to Context, so only a view that is also a Context can be passed in.
        loginLogic = new LoginLogic((Context) view);
        loginLogic.addListener(this, LoginLogic.LOGIN);
        // Fills the shared imei only once per process. If the device identifier comes back empty,
        // a pseudo-unique ID is stored instead, so login has a value to send.
        if (GoloApplication.imei.isEmpty()) {
            String imei = MyPhoneInfoUtils.getIMEI((Context) view);
            GoloApplication.imei = StringUtil.isEmpty(imei) ? MyPhoneInfoUtils.getUniquePsuedoID() : MyPhoneInfoUtils.getIMEI((Context) view);
        }
    }

    @Override
    public void login(final String account, final String password) {
        // Casts the view to BaseActivity to run the permission check, so this method needs the
        // view to be a BaseActivity.
        final BaseActivity baseActivity = (BaseActivity) mvpView;
        // Request code 1000 identifies this permission request. The login parameters are built and
        // sent only in onAllSuccessful. Both refusal paths show the same phone-state rationale,
        // and no login is sent after them.
        baseActivity.isNeedPermission(1000, new PermissionBaseActivity.PermissionCallBack() {
            @Override
            public void onAllSuccessful(int id) {
                Map<String, String> params = new ArrayMap<String, String>();
                params.put("login_key", account);
                // The password is sent as its MD5 digest, not as plain text. time is the current
                // epoch in milliseconds.
                params.put("password", MD5Util.MD5(password));
                params.put("imei", GoloApplication.imei);
                params.put("d_model", Build.MODEL);
                params.put("lan", "zh");
                params.put("app_id", ApplicationConfig.appInfo.app_id);
                params.put("time", Long.toString(System.currentTimeMillis()));
                params.put("system_ver", "Android " + Build.VERSION.RELEASE);
                // Cancelling this dialog cancels the LoginLogic request, so a cancelled login does
                // not reach onMessageReceive.
                mvpView.showProgressDialog(R.string.loading_login, new Runnable() {
                    @Override
                    public void run() {
                        loginLogic.cannelRequest();
                    }
                });
                loginLogic.login(params);
            }

            @Override
            public void allPermissionDialogsNotShow(int id) {
                baseActivity.requestPermissionRationales(baseActivity.getString(R.string.request_read_phone_state_permission));
            }

            @Override
            public void otherPermissionNotGet(int id) {
                baseActivity.requestPermissionRationales(baseActivity.getString(R.string.request_read_phone_state_permission));
            }

            @Override
            public void cannelSetting() {

            }
        }, Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    public void sendCode(String userName) {
        SendCodeRequest request = new SendCodeRequest(userName,"1");
        netManager.getData(ServerApi.Api.REGISTERSENDCODE, request, new JsonCallback<BaseResponse>(BaseResponse.class) {
            @Override
            public BaseResponse convertSuccess(Response response) throws Exception {
                // Reads and parses the response body here instead of in onSuccess, and returns
                // null. When message is null, a default success text is used.
                String s = response.body().string();
                Gson gson = new Gson();
                BaseResponse baseResponse = gson.fromJson(s, BaseResponse.class);
                LogUtils.d("=========json=========" + s);
                String message = "获取成功";
                if (baseResponse.getMessage() != null ) {
                    message = baseResponse.getMessage();
                }
                String error = baseResponse.getErrcode();
                // Error code "0" starts the view's success path. "14" returns with no callback,
                // which leaves the progress dialog open. "1" and any unlisted code go through
                // onMessage and then requestError.
                switch (error) {
                    case "0":
                        mvpView.sendCodeSuccess();
                        break;
                    case "14":
                        break;
                    case "9001":
                        onFailed9001(message);
                    case "1":
                    default:
                        onMessage(error, message);
                        mvpView.requestError(error, message);
                        return null;
                }
                return null;
            }

            @Override
            public void loginOutDate() {

            }

            @Override
            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {

            }

            @Override
            public void onErrors(String error, String message) {
                super.onErrors(error, message);

            }
        });

    }

    @Override
    public void register(String userName, String psd, String userCode, String s) {
        RegisterReuqest registerReuqest = new RegisterReuqest(userName, psd ,userCode,s);
        netManager.getData(ServerApi.Api.REGISTERFORUSER, registerReuqest, new JsonCallback<RegisterResponse>(RegisterResponse.class) {
            @Override
            public void onSuccess(RegisterResponse response, Call call, Response response1) {
                // Error code 0 means success. Any other code is passed on as a string together
                // with the server message. A null response takes neither branch, so no callback
                // reaches the view.
                if (response != null && response.getErrcode() == 0){
                    mvpView.registerSuccess(response);
                }else if (response != null) {
                    mvpView.requestError(response.getErrcode()+"", response.getMessage());
                }
            }
            @Override
            public void loginOutDate() {

            }

            @Override
            public void onErrors(String code, String message) {
                super.onErrors(code, message);
                // Network or parse failures reach the view through the same requestError callback
                // as server-side errors, which dismisses the dialog.
                mvpView.requestError(code, message);
            }
        });

    }

    @Override
    public void onMessageReceive(Object sender, int protocol, Object... objects) {
        // Only LOGIN messages from LoginLogic are handled. objects[0] holds a numeric status, and
        // anything other than 0 is a failure whose message is objects[1]. A non-numeric status
        // makes parseInt throw.
        if (sender instanceof LoginLogic) {
            if (protocol == LoginLogic.LOGIN) {
                if (Integer.parseInt(objects[0].toString()) != 0) {
                    mvpView.showToast(objects[1].toString());
                    mvpView.dismissProgressDialog();
                } else {
                    mvpView.loginSuccesful();
                }
            }
        }
    }

    /**
     * Holds the phone number and code type sent with REGISTERSENDCODE. sendCode always uses "1" as
     * the code type.
     */
    class SendCodeRequest{
        private String mobileAccount;
        private String codeType;

        public SendCodeRequest(String mobileAccount, String codeType) {
            this.mobileAccount = mobileAccount;
            this.codeType = codeType;
        }

    }

    /**
     * Holds the four registration values sent with REGISTERFORUSER. register passes the password
     * exactly as the screen read it, without hashing it here.
     */
    class RegisterReuqest{
        private String mobileAccount;
        private String password;
        private String inviteCode;
        private String validateCode;

        public RegisterReuqest(String mobileAccount, String password, String inviteCode,String validateCode) {
            this.mobileAccount = mobileAccount;
            this.password = password;
            this.inviteCode = inviteCode;
            this.validateCode = validateCode;
        }
    }
}
