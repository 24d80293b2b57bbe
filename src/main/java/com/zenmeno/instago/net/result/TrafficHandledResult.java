/*
 * Reply to handling a violation, with a string error code, a message and a nested data bean.
 */
package com.zenmeno.instago.net.result;

/**
 * 违章处理结果
 */
public class TrafficHandledResult {
    private String errcode;
    private String message;
    private DataBean data;

    public String getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Holds only a state string; the outer data field is null when the reply had none.
     */
    public static class DataBean {
        private String state;

        public String getState() {
            return state;
        }
    }
}
