/*
 * Face video upload reply holding a code, a message and a remainder, each kept as a raw string
 * with getters only.
 */
package com.zenmeno.instago.net.result;

/**
 * 人脸视频上传结果
 */
public class AuthenticationVideoUploadData {
    private String code;
    private String msg;
    private String remainder;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getRemainder() {
        return remainder;
    }
}
