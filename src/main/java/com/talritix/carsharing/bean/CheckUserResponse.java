/*
 * Wraps one status string; the getter returns "" instead of null so callers can pass it back
 * without a null check.
 */
package com.talritix.carsharing.bean;

/**
 * 登录前校验用户：registerStatus 登录时原样带回
 */
public class CheckUserResponse {
    private String registerStatus;

    public String getRegisterStatus() {
        return registerStatus == null ? "" : registerStatus;
    }

    public void setRegisterStatus(String registerStatus) {
        this.registerStatus = registerStatus;
    }
}
