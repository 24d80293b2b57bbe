/*
 * Carries a code and a message. The no-argument form leaves the code at 0 and the message null.
 */
package com.zenmeno.adlibrary.utils;

/**
 * 广告错误：错误码和说明，无参构造表示没有广告
 */
public class AdError {
    private int errorCode;
    private String errorMsg;

    public AdError() {
    }

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
