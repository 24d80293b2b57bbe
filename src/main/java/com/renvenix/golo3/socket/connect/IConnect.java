package com.renvenix.golo3.socket.connect;

/**
 * 长连接接口
 */
public interface IConnect {

    /**
     * 发送数据, 0 为成功, 其他为错误码
     */
    int send(byte[] packint);

    boolean isValid();

    /**
     * 连接, 结果通过 ConnectCallBack.onConnectStatus 返回
     */
    int connect(ConnectParameters params);

    void release();

    /**
     * 当前连接是否用的就是这些参数
     */
    boolean checkConnect(ConnectParameters params);

    void setConnectCallBack(ConnectCallBack callBack);
}
