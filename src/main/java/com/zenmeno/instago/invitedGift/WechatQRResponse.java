package com.zenmeno.instago.invitedGift;

/**
 * The address of the mini-program QR code image made for a share poster.
 */
public class WechatQRResponse {

    private String codeUrl;

    public String getCodeUrl() {
        return codeUrl;
    }
}
