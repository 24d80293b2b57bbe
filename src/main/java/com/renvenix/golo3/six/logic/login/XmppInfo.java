/*
 * Read-only host and port; the port stays a String and is never parsed here.
 */
package com.renvenix.golo3.six.logic.login;

/**
 * 即时通讯服务信息
 */
public class XmppInfo {
    private String host;
    private String port;

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }
}
