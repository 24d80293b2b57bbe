/*
 * Wraps a single private certifyId string behind a getter and setter.
 */
package com.talritix.carsharing.bean;

public class CertifyIdInfo {

    private String certifyId;

    public String getCertifyId() {
        return certifyId;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }
}
