/*
 * Shares a bitmap to the WeChat timeline through the WeChat open SDK, tagging the request with a
 * transaction id made of a type prefix and the current time.
 */
package com.zenmeno.instago.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenmeno.carsharing.wxapi.Constants;

/**
 * 微信分享
 */
public class SharePlatformUtils {

    public static String buildTransaction(String type) {
        // Type "img" gives "img" followed by the current milliseconds; a null type gives the
        // milliseconds alone.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 分享图片到朋友圈, 请求已发出时返回 true
     */
    public static boolean shareToTimeline(Activity activity, Bitmap bitmap) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, Constants.APP_ID);
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        // True means the request was handed to WeChat, not that the user finished sharing.
        return api.sendReq(req);
    }
}
