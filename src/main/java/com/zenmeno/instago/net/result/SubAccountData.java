/*
 * Store sub-account with its name and its fee, where the fee is kept as a string.
 */
package com.zenmeno.instago.net.result;

/**
 * 门店子账户
 */
public class SubAccountData {
    private String accountName;
    private String fee;

    public String getAccountName() {
        return accountName;
    }

    public String getFee() {
        return fee;
    }
}
