package com.zenmeno.instago.net.request;

/**
 * 校验验证码
 */
public class VerifyValidateCodeRequest {
    private String mobileAccount;

    public VerifyValidateCodeRequest(String mobileAccount) {
        this.mobileAccount = mobileAccount;
    }
}
