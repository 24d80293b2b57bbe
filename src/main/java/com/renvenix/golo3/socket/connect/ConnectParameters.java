/*
 * Connection settings with getters only, so values are fixed once built. equals compares all four
 * fields, with host compared null-safely, and toString lists them.
 */
package com.renvenix.golo3.socket.connect;

/**
 * 连接参数: 主机, 端口, 读超时和连接超时(毫秒)
 */
public class ConnectParameters {
    private String host;
    private int port;
    private int readTimeout;
    private int connectTimeout;

    public ConnectParameters(String host, int port, int readTimeout, int connectTimeout) {
        this.host = host;
        this.port = port;
        this.readTimeout = readTimeout;
        this.connectTimeout = connectTimeout;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConnectParameters)) return false;
        ConnectParameters p = (ConnectParameters) o;
        return port == p.port && readTimeout == p.readTimeout && connectTimeout == p.connectTimeout
                && (host == null ? p.host == null : host.equals(p.host));
    }

    @Override
    public int hashCode() {
        // Only host and port feed the hash, which stays consistent with equals: two objects with
        // the same host and port but read timeouts of 5000 and 8000 are unequal yet share a hash.
        return (host == null ? 0 : host.hashCode()) * 31 + port;
    }

    @Override
    public String toString() {
        return "host=" + host + ", port=" + port + ", readTimeout=" + readTimeout + ", connectTimeout=" + connectTimeout;
    }
}
