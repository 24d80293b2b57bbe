/*
 * Plain getter-and-setter holder for a reply with no payload.
 */
package com.velneria.activity.main.home;

/**
 * Reply that carries only the envelope: errcode, retcode and message.
 */
public class NullBaseResponse {

    /**
     * The codes are kept as strings, so callers compare them as text rather than as numbers.
     */
    private String errcode;
    private String retcode;
    private String message;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
