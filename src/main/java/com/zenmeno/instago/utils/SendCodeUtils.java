/*
 * Sends a verification-code request for a phone number through NetManager and reacts only to
 * failure: the server's error message is shown as a toast on the given activity, while success and
 * the login-expired callback do nothing.
 */
package com.zenmeno.instago.utils;

import android.app.Activity;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.SendCodeRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @ClassName: SendCodeUtils
 */

public class SendCodeUtils {
    /**
     * 发送验证码
     * @param activity
     * @param mNetManager
     * @param phone
     * @param cc
     */
    public static void sendCode(final Activity activity, NetManager mNetManager, String phone, String cc){
        // The request carries the phone and cc together with the user id and token held statically
        // on ServerApi.
        SendCodeRequest sendCodeRequest = new SendCodeRequest(ServerApi.USER_ID,phone, ServerApi.TOKEN,cc);
        mNetManager.getData(ServerApi.Api.SEND_CODE, sendCodeRequest, new JsonCallback<Object>(Object.class) {

            @Override
            public void loginOutDate() {}

            @Override
            public void onSuccess(Object data, Call call, Response response) {
            }

            @Override
            public void onErrors(String error, String msg) {
                ToastUtils.showToast(activity, msg);
            }
        });
    }
}
