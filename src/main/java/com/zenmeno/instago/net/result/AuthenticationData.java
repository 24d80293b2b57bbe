/*
 * Real-name verification reply holding a status plus the ID card number and name, all as strings
 * with getters only.
 */
package com.zenmeno.instago.net.result;

/**
 * 实名认证状态
 */
public class AuthenticationData {
    private String status;
    private String idcardNumber;
    private String idcardName;

    public String getStatus() {
        return status;
    }

    public String getIdcardNumber() {
        return idcardNumber;
    }

    public String getIdcardName() {
        return idcardName;
    }
}
