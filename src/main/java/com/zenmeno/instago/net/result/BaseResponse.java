/*
 * Generic reply whose error code is a string and whose data stays an untyped Object for the caller
 * to cast or ignore.
 */
package com.zenmeno.instago.net.result;

/**
 * 只关心错误码和信息的响应
 */
public class BaseResponse {
    private String errcode;
    private String message;
    private Object data;

    public String getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
