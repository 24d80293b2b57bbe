package com.zenmeno.instago.net.request;

/**
 * 发送短信验证码; type: 1 注册, 3 校验本人手机
 */
public class SendCodeRequest {
    private String userId;
    private String mobileAccount;
    private String token;
    private String type;

    public SendCodeRequest(String userId, String mobileAccount, String token, String type) {
        this.userId = userId;
        this.mobileAccount = mobileAccount;
        this.token = token;
        this.type = type;
    }

    public SendCodeRequest(String mobileAccount, String type) {
        this.mobileAccount = mobileAccount;
        this.type = type;
    }
}
