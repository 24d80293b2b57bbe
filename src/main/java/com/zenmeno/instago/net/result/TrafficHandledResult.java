package com.zenmeno.instago.net.result;

/**
 * 违章处理结果
 */
public class TrafficHandledResult {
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
