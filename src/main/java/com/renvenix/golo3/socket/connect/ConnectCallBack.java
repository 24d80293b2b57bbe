/*
 * Receives connection status and each block of received bytes.
 */
package com.renvenix.golo3.socket.connect;

/**
 * 连接状态和收到的数据的回调
 */
public interface ConnectCallBack {

    /**
     * 0 为连接成功, 其他为错误码
     */
    void onConnectStatus(int code, String msg);

    void onSuccess(byte[] data);
}
