/*
 * Receives WeChat SDK results. onCreate hands the launching intent to the SDK, which reports back
 * through onResp, and the activity then closes at once. Only a successful login authorization
 * reaches the static listener, which must be set beforehand; every other response is ignored.
 */
package com.zenmeno.carsharing.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页：微信把授权结果交到这里，授权成功时交给登录页的监听。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static, so it outlives whichever screen set it, until that screen clears it.
     */
    public static WechatResultListener listener;

    public interface WechatResultListener {
        void onWechatSuccess(String openId, String token);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        api.handleIntent(getIntent(), this);
        // Closing straight away keeps this activity from showing any screen of its own.
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK && listener != null) {
            // Passes the one-time auth code from SendAuth.Resp as the token argument.
            listener.onWechatSuccess(resp.openId, ((SendAuth.Resp) resp).code);
        }
    }
}
