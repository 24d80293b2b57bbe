/*
 * Builds ad server URLs from one fixed base. The ad request carries the app id, position id,
 * package name and optional extra data. The two event URLs carry only a view id.
 */
package com.zenmeno.adlibrary.utils;

import android.content.Context;
import android.net.Uri;

/**
 * 广告服务器的接口地址：取广告、展示上报、点击上报
 */
public class UrlUtils {
    private static final String HOST = "https://ad.example/ad/";

    // jsonData为随请求提交的附加数据，可为null
    public static String getSplash(Context context, String posId, String jsonData) {
        // appendQueryParameter percent-encodes each value, so JSON passed as data reaches the
        // server intact in the query string.
        Uri.Builder builder = Uri.parse(HOST + "getAd").buildUpon()
                .appendQueryParameter("appid", LUAsdk.sAppid)
                .appendQueryParameter("posid", posId)
                .appendQueryParameter("package", context.getPackageName());
        // Without jsonData the data parameter is left out entirely, not sent empty.
        if (jsonData != null) builder.appendQueryParameter("data", jsonData);
        return builder.build().toString();
    }

    public static String setDisplayevent(String viewId) {
        return Uri.parse(HOST + "displayevent").buildUpon().appendQueryParameter("viewid", viewId).build().toString();
    }

    public static String setClickevent(String viewId) {
        return Uri.parse(HOST + "clickevent").buildUpon().appendQueryParameter("viewid", viewId).build().toString();
    }
}
