/*
 * Login reply holder; isLoginInfoNull is true if user or a non-empty token is missing, and ignores
 * xmpp.
 */
package com.renvenix.golo3.six.logic.login;

/**
 * 登录返回的内容: 用户信息、即时通讯信息和 token
 */
public class LoginInfo {
    public UserInfo user;
    public XmppInfo xmpp;
    public String token;

    public boolean isLoginInfoNull() {
        return user == null || token == null || token.isEmpty();
    }
}
