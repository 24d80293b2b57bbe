/*
 * Broadcast receiver that, on each broadcast it receives, creates a WeChat API handle and
 * registers Constants.APP_ID with WeChat.
 */
package com.zenmeno.carsharing.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		// A new handle is made on every broadcast and nothing is kept between calls.
		final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);

		// 将该app注册到微信
		msgApi.registerApp(Constants.APP_ID);
	}
}
