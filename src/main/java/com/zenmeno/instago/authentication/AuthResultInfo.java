package com.zenmeno.instago.authentication;

/**
 * Result of the face check for a certify id. Callers only use the fact that it arrived.
 */
public class AuthResultInfo {
    private String passed;

    public String getPassed() {
        return passed;
    }
}
