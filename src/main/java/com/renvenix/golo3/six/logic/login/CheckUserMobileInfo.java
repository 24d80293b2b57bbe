/*
 * Holds a uid that the class exposes read-only, without a setter.
 */
package com.renvenix.golo3.six.logic.login;

/**
 * 手机号对应的用户
 */
public class CheckUserMobileInfo {
    private String uid;

    public String getUid() {
        return uid;
    }
}
