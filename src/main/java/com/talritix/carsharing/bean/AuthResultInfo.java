/*
 * Holder for a certify id and a passed flag kept as a String; getters return the raw fields, so
 * either may be null.
 */
package com.talritix.carsharing.bean;

/**
 * 实人认证结果
 */
public class AuthResultInfo {
    private String certifyId;
    private String passed;

    public String getCertifyId() {
        return certifyId;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    public String getPassed() {
        return passed;
    }

    public void setPassed(String passed) {
        this.passed = passed;
    }
}
