/*
 * Turns a server payment response into a WeChat PayReq and sends it to the installed WeChat app.
 * The constructor creates and registers the API client and one PayReq that is reused across calls.
 * genAndSendPay fills that request from the response's pay_param object and, only when an order id
 * is present, calls sendWxPay. sendWxPay registers again and checks that WeChat is installed and
 * supports the API before sending, otherwise showing a toast.
 */
package com.velneria.utils;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.renvenix.golo3.R;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.StringUtils;
import com.renvenix.golo3.tools.Utils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * 微信支付流程工具
 */
public class WeChatPayUtils {

	private PayReq req;
	protected IWXAPI msgApi;
	// 上下文
	Context context;

	public WeChatPayUtils(Context context) {
		this.context = context;
		req = new PayReq();
		msgApi = WXAPIFactory.createWXAPI(context, null);
		msgApi.registerApp("YOUR_WECHAT_APP_ID");
	}

	public void genAndSendPay(String result, String orderId) {
		if (StringUtils.isEmpty(result)) {
			return;
		}
		JSONObject json = null;
		try {
			json = new JSONObject(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Empty or unparsable responses end here silently, with no toast.
		if (json == null) {
			return;
		}
		L.e("liubo", "res=" + result);
		JSONObject object = Utils.decodeJsonObj(json, "pay_param");
		req.appId = Utils.decodeJsonString(object, "appid");
		req.partnerId = Utils.decodeJsonString(object, "partnerid");
		req.prepayId = Utils.decodeJsonString(object, "prepayid");
		req.packageValue = Utils.decodeJsonString(object, "package");
		req.nonceStr = Utils.decodeJsonString(object, "noncestr");
		req.timeStamp = Utils.decodeJsonString(object, "timestamp");
		req.sign = Utils.decodeJsonString(object, "sign");
		// The shared req is filled before this check, so a missing order id leaves it populated
		// but unsent.
		if (!StringUtils.isEmpty(orderId)) {
			Bundle bundle = new Bundle();
			bundle.putString("orderId", String.valueOf(orderId));
			req.extData = String.valueOf(orderId);
			req.toBundle(bundle);
			sendWxPay();
		} else {
			Toast.makeText(context, "获取订单失败", Toast.LENGTH_SHORT).show();
		}
	}

	public void sendWxPay() {
		msgApi.registerApp("YOUR_WECHAT_APP_ID");
		// 检测是否安装微信且支持该接口
		if (msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI()) {
			msgApi.sendReq(req);
		} else {
			Toast.makeText(context, context.getString(R.string.install_weixierr), Toast.LENGTH_SHORT).show();
		}
	}
}
