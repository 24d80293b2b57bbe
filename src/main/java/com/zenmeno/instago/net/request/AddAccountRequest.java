package com.zenmeno.instago.net.request;

/**
 * 添加收款账户
 */
public class AddAccountRequest {
    private String id;
    private String userId;
    private String ratio;
    private String name;
    private String account;

    public AddAccountRequest(String id, String userId, String ratio, String name, String account) {
        this.id = id;
        this.userId = userId;
        this.ratio = ratio;
        this.name = name;
        this.account = account;
    }
}
