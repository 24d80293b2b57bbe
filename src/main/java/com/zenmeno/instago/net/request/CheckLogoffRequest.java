/*
 * Carries the mobile account to check before logoff, together with a client type.
 */
package com.zenmeno.instago.net.request;

/**
 * 注销校验
 */

public class CheckLogoffRequest {

    /**
     * mobileAccount
     */
    private String mobileAccount;

    /**
     * 终端类型：1:android
     */
    private String clientType = "1";

    /**
     * Only mobileAccount is set here; clientType keeps "1" unless setClientType replaces it.
     */
    public CheckLogoffRequest(String mobileAccount) {
        this.mobileAccount = mobileAccount;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getMobileAccount() {
        return mobileAccount;
    }

    public void setMobileAccount(String mobileAccount) {
        this.mobileAccount = mobileAccount;
    }
}
