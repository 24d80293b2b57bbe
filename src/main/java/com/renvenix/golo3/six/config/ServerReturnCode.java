package com.renvenix.golo3.six.config;

/**
 * Error codes passed to response callbacks; ConfigLogic reports REQUEST_EXCEPTION.
 */
public final class ServerReturnCode {
    public final static int SUCCESSFUL = 0; //成功
    public final static int NET_WORK_FAIL = -9999;//网络错误
    public final static int TIME_OUT = -9998;//超时
    public final static int REQUEST_EXCEPTION = -9997;//其他错误
    public final static int NO_DATA = -9996;//没有数据
    public final static int DOWNLOAD_CANNNEL = -9995;//下载取消
    public final static int CODE_ERROR = 1025;//服务器异常
    public final static int GET_LOCATION_FAIL = 1026;//获取坐标失败


    public final static int SIGN_INVALID = 10003;
}
