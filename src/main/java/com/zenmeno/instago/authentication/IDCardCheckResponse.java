/*
 * Public fields remainNum, errorMsg and cardNo, with no logic.
 */
package com.zenmeno.instago.authentication;

public class IDCardCheckResponse {

    public int remainNum;
    public String errorMsg;
    public String cardNo;
}
