/*
 * Starts a WeChat authorization through the WeChat OpenSDK. If the WeChat app is installed, it
 * registers the app id and sends a SendAuth request with the snsapi_userinfo scope and a fixed
 * state string; otherwise it returns silently.
 */
package com.velneria.activity.login;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ThirdLoginHelper {

    /**
     * wechat
     *
     * @param context
     */
    public static void login_wechat(Context context) {

        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            return;
        } else {
            api.registerApp("YOUR_WECHAT_APP_ID");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "goloCarsFlag";
            api.sendReq(req);
        }
    }

}
