/*
 * Payment parameters with a nested WechatApyInfo; packageX maps to the key "package", which is
 * reserved in Java.
 */
package com.velneria.activity.main.home;

import com.google.gson.annotations.SerializedName;

public class WechatApyBean {

    public WechatApyInfo payInfo;
    public String appid;
    public String noncestr;
    @SerializedName("package")
    public String packageX;
    public String timestamp;
    public String sign_type;
    public String pay_sign;

}
