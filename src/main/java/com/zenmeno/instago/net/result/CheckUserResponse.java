/*
 * Keeps the register status as a string, so its codes are text and not ints.
 */
package com.zenmeno.instago.net.result;

/**
 * 手机号注册状态: 1 新用户, 2/3 已注册
 */
public class CheckUserResponse {
    private String registerStatus;

    public String getRegisterStatus() {
        return registerStatus;
    }
}
