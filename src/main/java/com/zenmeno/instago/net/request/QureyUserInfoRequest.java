package com.zenmeno.instago.net.request;

/**
 * Holds one user id; a null value is stored as is.
 */
public class QureyUserInfoRequest {

    /**
     * 查询用户信息请求字段
     * */
    private String goloUserId;

    public QureyUserInfoRequest(String goloUserId) {

        this.goloUserId = goloUserId;
    }
}
