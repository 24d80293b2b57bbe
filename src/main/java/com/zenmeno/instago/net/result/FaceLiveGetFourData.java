/*
 * Liveness check reply with the same code, msg and remainder as the face video upload reply, plus
 * an authentication id and a validateData string; all five fields are read-only strings.
 */
package com.zenmeno.instago.net.result;

/**
 * 活体检测的数字和认证 id
 */
public class FaceLiveGetFourData {
    private String code;
    private String msg;
    private String authenticationId;
    private String validateData;
    private String remainder;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getAuthenticationId() {
        return authenticationId;
    }

    public String getValidateData() {
        return validateData;
    }

    public String getRemainder() {
        return remainder;
    }
}
