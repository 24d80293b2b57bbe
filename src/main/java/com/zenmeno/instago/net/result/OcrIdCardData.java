/*
 * A read-only holder for six strings from a network result. The class has no setters and never
 * assigns its fields, so each getter returns null unless the field was filled from outside.
 */
package com.zenmeno.instago.net.result;

public class OcrIdCardData {
    private String msg;
    private String state;
    private String authenticationId;
    private String idCardName;
    private String idCardNumber;
    private String remainder;

    public String getMsg() {
        return msg;
    }

    public String getState() {
        return state;
    }

    public String getAuthenticationId() {
        return authenticationId;
    }

    public String getIdCardName() {
        return idCardName;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getRemainder() {
        return remainder;
    }
}
