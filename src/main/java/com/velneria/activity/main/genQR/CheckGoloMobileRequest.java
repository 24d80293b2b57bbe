/*
 * Request body with a single user id, which GenQRActivity posts to ask whether a mobile number is
 * bound.
 */
package com.velneria.activity.main.genQR;

public class CheckGoloMobileRequest {

    private String goloUserId;

    public String getGoloUserId() {
        return goloUserId;
    }

    public void setGoloUserId(String goloUserId) {
        this.goloUserId = goloUserId;
    }
}
