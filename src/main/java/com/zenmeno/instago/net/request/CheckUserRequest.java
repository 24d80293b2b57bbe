/*
 * Carries one mobile account in a package-private field.
 */
package com.zenmeno.instago.net.request;

public class CheckUserRequest {
    String mobileAccount;
    public CheckUserRequest(String mobileAccount) {
        this.mobileAccount = mobileAccount;
    }
}
