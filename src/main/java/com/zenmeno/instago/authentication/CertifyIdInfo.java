/*
 * Holds a single certify id as a plain mutable value with a getter and a setter.
 */
package com.zenmeno.instago.authentication;

public class CertifyIdInfo {
    private String certifyId;

    public String getCertifyId() {
        return certifyId;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }
}
