package com.zenmeno.instago.net.request;

/**
 * 绑定支付宝账户
 */
public class AddAlipayAccount {
    private String userId;
    private String alipayAccount;
    private String alipayName;

    public AddAlipayAccount(String userId, String alipayAccount, String alipayName) {
        this.userId = userId;
        this.alipayAccount = alipayAccount;
        this.alipayName = alipayName;
    }
}
