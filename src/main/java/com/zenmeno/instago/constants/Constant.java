/*
 * Mutable static fields hold location and version data for the whole process; the final strings
 * are fixed keys and action names.
 */
package com.zenmeno.instago.constants;

/**
 * 租车模块的全局常量和当前定位信息
 */
public class Constant {
    /** 当前定位城市、地址和经纬度 */
    public static String CUR_CITY = "";
    public static String CUR_ADDRESS = "";
    /**
     * Both default to 0.0 until a location is written, whereas the string fields start empty.
     */
    public static double CUR_LAT;
    public static double CUR_LONG;

    /** 不再写入: 验证码由服务器校验, 客户端不保存 */
    public static String VERTIFICATION_CODE = "";

    /** 最新版本号和下载地址 */
    public static String VERSION = "";
    public static String UPDATESOFTADDRESS = "";

    /** SharedPreferences 中的用户 id */
    public static final String USER_ID = "user_id";
    /**
     * Preference keys; changing a value would make entries saved under the old key unreachable.
     */
    public static final String CARID = "carId";
    public static final String IS_FIRST_OPEN_CHOSE_MANAGER = "is_first_open_chose_manager";
    /**
     * Senders and receivers of this broadcast must use the same action string.
     */
    public static final String BROADCAST_ACTION_Login = "com.zenmeno.instago.BROADCAST_ACTION_LOGIN";
}
