/*
 * Starts WeChat or Alipay payments for an order. setPayWeiChatResult parses a server JSON reply
 * and copies its pay_param fields into the PayReq. It then tags the request with the current order
 * id and sends it through the WeChat API. setAlipayInfo passes a transaction string to the Alipay
 * handler with the stored listener. Set the order id and listener before either path, since both
 * read those fields at send time.
 */
package com.velneria.mobliepay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.renvenix.golo3.message.EventListener;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.GoloLog;
import com.renvenix.golo3.tools.Utils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class MobliePayManager {
    protected IWXAPI msgApi = null;
    protected PayReq req;
    protected Context mContext;
    private int mOrderId;
    private EventListener mEventListener;
    protected AlipayPayHandler alipayPayHandler;

    public MobliePayManager(Context context) {
        mContext = context;
    }

    /**
     * Only this constructor sets req, msgApi and the Alipay handler that both payment paths use.
     */
    public MobliePayManager(Context context, PayReq req, AlipayPayHandler alipayPayHandler) {
        mContext = context;
        this.req = req;
        msgApi = WXAPIFactory.createWXAPI(context, null);
        this.alipayPayHandler = alipayPayHandler;
    }

    public void setOrderId(int orderId) {
        mOrderId = orderId;
    }

    public void setEventListener(EventListener eventListener) {
        mEventListener = eventListener;
    }

    public void setPayWeiChatResult(String result) {
        // A null reply is logged and dropped, so no payment starts.
        if (result == null) {
            GoloLog.e("服务端返回调起的支付 参数异常");
            return;
        }

        JSONObject resJson = null;
        try {
            resJson = new JSONObject(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A reply that is not valid JSON leaves resJson null and returns without further notice.
        if (resJson == null){
            return;
        }
        L.e("paydebug", "res="+result);

        JSONObject payParam = Utils.decodeJsonObj(resJson, "pay_param");
        req.appId = Utils.decodeJsonString(payParam, "appid");
        req.partnerId = Utils.decodeJsonString(payParam, "partnerid");
        req.prepayId = Utils.decodeJsonString(payParam, "prepayid");
        req.packageValue = Utils.decodeJsonString(payParam, "package");
        req.nonceStr = Utils.decodeJsonString(payParam, "noncestr");
        req.timeStamp = Utils.decodeJsonString(payParam, "timestamp");
        req.sign = Utils.decodeJsonString(payParam, "sign");
        Bundle bundle = new Bundle();
        bundle.putString("orderId",String.valueOf(mOrderId));
        req.toBundle(bundle);
        // The order id travels as text in extData, so order 42 becomes "42".
        req.extData = String.valueOf(mOrderId);
        sendWxPay();
    }

    protected void sendWxPay() {
        // The app is registered on every send, just before the request goes out.
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        msgApi.sendReq(req);
    }

    public void setAlipayInfo(String tranInfo) {
        // mContext must be an Activity here, or the cast throws.
        alipayPayHandler.pay((Activity) mContext, tranInfo, mEventListener);
    }
}
