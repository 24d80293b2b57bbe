// Stand-in for Alipay face verification SDK, ZIM (a device/service SDK that can't run here): only the members this app calls.
package com.alipay.face.api;

/** The outcome of a face verification; code 1000 means verified. */
public class ZIMResponse {
    public int code;
    public String reason;
}
