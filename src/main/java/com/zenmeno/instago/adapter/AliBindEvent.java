/*
 * Holds one string value, given at construction and read or replaced through its getter and
 * setter.
 */
package com.zenmeno.instago.adapter;

public class AliBindEvent {
    private String bindSuccess;

    public AliBindEvent(String bindSuccess) {
        this.bindSuccess = bindSuccess;
    }

    public String getBindSuccess() {
        return bindSuccess;
    }

    public void setBindSuccess(String bindSuccess) {
        this.bindSuccess = bindSuccess;
    }
}
