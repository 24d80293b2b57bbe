/*
 * Carries a phone number, a user ID, an address and a keystore string for an upload request. The
 * constructor takes goloUserId first and stores all four values unchanged.
 */
package com.zenmeno.instago.net.request;

public class UploadBitCoinKeyReuqest {

    private String phone;
    private String goloUserId;
    private String address;
    private String keystore;

    public UploadBitCoinKeyReuqest(String goloUserId, String phone, String address, String keystore) {
        this.phone = phone;
        this.goloUserId = goloUserId;
        this.address = address;
        this.keystore = keystore;
    }
}
