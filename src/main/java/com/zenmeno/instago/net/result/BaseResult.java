/*
 * Reply with an int error code and a message; unlike BaseResponse, this error code is numeric.
 */
package com.zenmeno.instago.net.result;

/**
 * 只关心错误码的响应
 */
public class BaseResult {
    private int errcode;
    private String message;

    public int getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }
}
