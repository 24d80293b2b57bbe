package com.zenmeno.instago.net.request;

/**
 * 校验验证码
 */
public class VerifyValidateCodeRequest {
    private String mobileAccount;
    private String validateCode;

    public VerifyValidateCodeRequest(String mobileAccount, String validateCode) {
        this.mobileAccount = mobileAccount;
        this.validateCode = validateCode;
    }
}
