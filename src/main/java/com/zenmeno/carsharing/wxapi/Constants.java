/*
 * Holds the WeChat app ids and mini-program id as string constants; AppRegister registers APP_ID.
 */
package com.zenmeno.carsharing.wxapi;

public class Constants {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID"; // 微信开放平台注册应用时的APPID
    public static final String TECHNICIAN_APP_ID = "YOUR_TECHNICIAN_WECHAT_APP_ID"; // 微信开放平台注册应用时的APPID

    public static final String WECHAT_APPLET_ID = "YOUR_WECHAT_APPLET_ID";//微信小程序id
}
