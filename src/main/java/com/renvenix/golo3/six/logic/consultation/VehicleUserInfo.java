/*
 * Plain user record; showName falls back to user_name when nick_name is null or empty.
 */
package com.renvenix.golo3.six.logic.consultation;

/**
 * 咨询中的车主信息
 */
public class VehicleUserInfo {
    public String user_id;
    public String nick_name;
    public String user_name;
    public String face_url;

    /**
     * 显示名: 昵称优先, 其次用户名
     */
    public String showName() {
        return nick_name != null && !nick_name.isEmpty() ? nick_name : user_name;
    }
}
