/*
 * Public-field holder for payment order data: app, partner and merchant ids, prepay id, signature,
 * nonce, result codes.
 */
package com.velneria.activity.main.home;

public class WechatApyInfo {

    public String appid;
    public String partnerid;
    public String prepayId;
    public String sign;
    public String deviceInfo;
    public String mchId;
    public String resultCode;
    public String returnCode;
    public String returnMsg;
    public String nonceStr;
    public String tradeType;

}
