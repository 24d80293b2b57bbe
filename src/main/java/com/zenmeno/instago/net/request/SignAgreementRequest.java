package com.zenmeno.instago.net.request;

/**
 * 签署协议
 */
public class SignAgreementRequest {
    private String userId;
    private String type;

    public SignAgreementRequest(String userId, String type) {
        this.userId = userId;
        this.type = type;
    }
}
