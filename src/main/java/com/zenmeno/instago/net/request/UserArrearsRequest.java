/*
 * Wraps one goloUserId for a user-arrears query, set once by the constructor.
 */
package com.zenmeno.instago.net.request;

public class UserArrearsRequest {

    /**
     * 用户欠费信息请求字段
     * */
    private String goloUserId;

    public UserArrearsRequest(String goloUserId) {
        this.goloUserId = goloUserId;
    }
}
