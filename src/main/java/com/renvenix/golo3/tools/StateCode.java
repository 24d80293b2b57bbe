package com.renvenix.golo3.tools;

/**
 * 
 * @ClassName StateCode
 * @Description 网络连接 错误码
 * 
 */
public final class StateCode {
	/**
	 * Shares the value 0 with SOKCET_CONNECT_SUCCESS, so a 0 alone cannot tell a socket success
	 * from an initialisation success.
	 */
	public static final int ERROR_SUCCESS = 0; // SOCKET连接 成功
	public static final int HTTP_REQUEST_FAIL = 3; // HTTP连接 失败
	public static final int GOLOWIFI_SETTING_SUCC = 20; // 创建热点成功
	public static final int GOLOWIFI_SETTING_FAIL = 21; // 创建热点失败
	public static final int GOLOWIFI_QUERY_SUCC = 22; // 灯光 获取成功
	public static final int GOLOWIFI_QUERY_FAIL = 23; // 灯光 获取失败
	public static final int GOLOWIFI_SERIAL_NO_ERROR = 24; // 设备序列号错误
	
	/**
	 * Socket codes start at 1000. 1002 and 1006 are not defined here, and 1009 precedes 1007 in
	 * the listing.
	 */
	public static final int SOCKET_READ_DATA_FIAL = 1000; // SocketController 失败
	public static final int SOCKET_READ_DATA_SUCCESS = 1001; // SocketController 成功
	public static final int SOCKET_CONNECT_ERROR_NONE = 1003; // 网络连接失败 SocketController 失败
	public static final int SOKCET_CONNECT_SUCCESS = 0; // SocketController 初始化 成功
	public static final int SOCKET_CONNECT_ERROR_PARAMENTER_INVALID = 1004; // 参数错误
	public static final int SOCKET_CONNECT_ERROR_HOST_INVALID = 1005; // host地址无效
	public static final int SOCKET_ERROR_WAITED_TIMEOUT = 1009; // 等待超时错误
	public static final int SOCKET_CONNECT_ERROR_OUT_STREAM_NULL = 1007; 	// 流错误
	public static final int SOCKET_CONNECT_ERROR_OUT_IOEXCEPTION = 1008; 	// IO错误
	/**
	 * The only negative code; it marks initialisation failure.
	 */
	public static final int SOCKET_CONNECT_FIAL = -1; // SocketController 初始化 失败
}
