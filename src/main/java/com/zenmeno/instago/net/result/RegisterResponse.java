/*
 * Register reply with an int error code and a message, the same shape as BaseResult.
 */
package com.zenmeno.instago.net.result;

/**
 * 注册结果
 */
public class RegisterResponse {
    private int errcode;
    private String message;

    public int getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }
}
