/*
 * Drives the login screen. It validates the account and password and asks the view to handle
 * permissions. Once the phone-state permission is granted, it builds the login request and sends
 * it through LoginLogic. LoginLogic reports back through onMessageReceive, subscribed in the
 * constructor for LOGIN and CHECKUSER, and each report becomes a toast, a success callback or a
 * mobile-check callback. The view must be a Context, and a BaseActivity for login, because the
 * code casts it to both.
 */
package com.velneria.presenter.login;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.support.v4.util.ArrayMap;

import com.renvenix.golo3.R;
import com.renvenix.golo3.http.MD5Util;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.control.PermissionBaseActivity;
import com.renvenix.golo3.six.logic.login.CheckUserMobileInfo;
import com.renvenix.golo3.six.logic.login.LoginLogic;
import com.renvenix.golo3.tools.PropertyListener;
import com.renvenix.golo3.tools.StringUtils;
import com.zenmeno.adlibrary.utils.StringUtil;
import com.velneria.GoloApplication;
import com.velneria.view.banner.MyPhoneInfoUtils;

import java.util.Map;

public class LoginPresenter implements LoginContract.Presenter, PropertyListener {
    Context context;
    LoginContract.View view;
    LoginLogic loginLogic;

    public LoginPresenter(LoginContract.View view) {
        this.view = view;
        loginLogic = new LoginLogic((Context) view);
        context = ((Context) view).getApplicationContext();
        loginLogic.addListener(this, LoginLogic.LOGIN);
        loginLogic.addListener(this, LoginLogic.CHECKUSER);
        // The device id is stored once in a shared static and reused afterwards. It falls back to
        // a pseudo id when the IMEI is empty.
        if (GoloApplication.imei.isEmpty()) {
            GoloApplication.imei = StringUtil.isEmpty(MyPhoneInfoUtils.getIMEI((Context) view)) ? MyPhoneInfoUtils.getUniquePsuedoID() : MyPhoneInfoUtils.getIMEI((Context) view);
        }
    }

    @Override
    public void loginPreHanlder(String userAccount, String password) {
        if (StringUtils.isEmpty(userAccount)) {
            view.showToast("账号不能为空");
            return;
        }
        // A password of five characters, such as "abc12", is rejected here; six or more passes.
        if (password.length() < 6) {
            view.showToast("密码长度不能少于6位");
            return;
        }
        // Validation only; sending the request is left to the view.
        view.permissionHanlder();
    }

    @Override
    public void login(final String account, final String password) {
        final BaseActivity baseActivity = (BaseActivity) view;
        // The request map is built only after READ_PHONE_STATE is granted, under request code
        // 1000.
        baseActivity.isNeedPermission(1000, new PermissionBaseActivity.PermissionCallBack() {
            @Override
            public void onAllSuccessful(int i) {
                Map<String, String> map = new ArrayMap<>();
                map.put("login_key", account);
                // The password is sent as its MD5 hash, never as typed.
                map.put("password", MD5Util.MD5(password));
                map.put("imei", GoloApplication.imei);
                map.put("d_model", android.os.Build.MODEL);
                map.put("lan", "zh");
                map.put("app_id", ApplicationConfig.appInfo.app_id);
                map.put("time", Long.toString(System.currentTimeMillis()));
                map.put("system_ver", "Android " + android.os.Build.VERSION.RELEASE);
                // Cancelling the dialog cancels the pending LoginLogic request. The dialog is
                // shown before the request is sent.
                view.showProgressDialog(R.string.loading_login, new Runnable() {
                    @Override
                    public void run() {
                        loginLogic.cannelRequest();
                    }
                });
                loginLogic.login(map);
            }

            @Override
            public void allPermissionDialogsNotShow(int i) {
                // Both denial paths show the same phone-state rationale.
                baseActivity.requestPermissionRationales(baseActivity.getString(R.string.request_read_phone_state_permission));
            }

            @Override
            public void otherPermissionNotGet(int i) {
                baseActivity.requestPermissionRationales(baseActivity.getString(R.string.request_read_phone_state_permission));
            }

            @Override
            public void cannelSetting() {

            }
        }, Manifest.permission.READ_PHONE_STATE);

    }

    @Override
    public void onDestory() {

    }

    @Override
    public void onMessageReceive(Object src, int what, Object... parmars) {
        if (src instanceof LoginLogic) {
            switch (what) {
                case LoginLogic.LOGIN: {
                    // The first parameter is a numeric code. Non-zero shows the second parameter
                    // as a message and closes the dialog. Zero reports success and leaves the
                    // dialog to the view.
                    int code = Integer.parseInt(parmars[0].toString());
                    if (code != 0) {
                        view.showToast(parmars[1].toString());
                        view.dismissProgressDialog();
                    } else
                        view.loginSuccesful();
                    break;
                }
                case LoginLogic.CHECKUSER: {
                    // CHECKUSER delivers the request parameters at index 1 and the result at index
                    // 2.
                    CheckUserMobileInfo info = (CheckUserMobileInfo) parmars[2];
                    Map<String, String> params = (Map<String, String>) parmars[1];
                    view.checkUserMobileInfo(params, info);
                    break;
                }
                default:
                    break;
            }
        }
    }

    public void thirdLogin(String openId, String type, String token) {
        Map<String, String> params = new ArrayMap<>();
        params.put("open_id", openId);
        params.put("type", type);
        params.put("access_token", token);
        // Unlike login, the request is sent before the progress dialog is shown.
        loginLogic.thirdLogin(params);
        view.showProgressDialog(R.string.loading_login, new Runnable() {
            @Override
            public void run() {
                loginLogic.cannelRequest();
            }
        });
    }

    public void checkThirdMobile(String openId, String type, String token) {
        Map<String, String> params = new ArrayMap<>();
        params.put("open_id", openId);
        params.put("type", type);
        params.put("access_token", token);
        // Uses the same open id, type and token parameters as thirdLogin, sent through the
        // mobile-check call.
        loginLogic.checkThirdMobile(params);
        view.showProgressDialog(R.string.loading_login, new Runnable() {
            @Override
            public void run() {
                loginLogic.cannelRequest();
            }
        });
    }
}
