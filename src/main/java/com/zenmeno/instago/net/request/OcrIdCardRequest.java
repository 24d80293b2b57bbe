package com.zenmeno.instago.net.request;

/**
 * 查询实名认证信息
 */
public class OcrIdCardRequest {
    private String goloUserId;

    public OcrIdCardRequest(String goloUserId) {
        this.goloUserId = goloUserId;
    }
}
