/*
 * Request body for the mini program QR code, holding the page parameters, page path and code type
 * strings that the constructor sets.
 */
package com.zenmeno.instago.invitedGift;

public class WechatQRRequest {

    public WechatQRRequest(String pageParamsStr, String pageUrl, String qrCodeType) {
        this.pageParamsStr = pageParamsStr;
        this.pageUrl = pageUrl;
        this.qrCodeType = qrCodeType;
    }

    /**
     * 页面参数
     */
    private String pageParamsStr;
    /**
     * 小程序路径
     */
    private String pageUrl;
    /**
     * 二维码类型
     */
    private String qrCodeType;
}
