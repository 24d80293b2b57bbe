/*
 * Holds the app's server addresses, identity, database version and flags, filled from
 * app_six.properties by ApplicationConfig.setValue.
 */
package com.renvenix.golo3.six.config;

/**
 * @descripiton 应用基础信息
 */
public class AppConfigInfo {
    // app 测试地址等信息
    public String test_path, dev_path, official_path;
    /**
     * 应用appid
     */
    public String app_id, user_id, token, official_website;
    /**
     * 数据库版本号
     */
    public int db_version = 108;
    /**
     * 当前应用服务器地址
     */
    public String curPath;
    /**
     * 是否是debug版本
     */
    public boolean debug;

    /**
     * 是否上传日志
     */
    public boolean log_upload;

    /**
     * official_path is still null at this point, so curPath also starts null.
     */
    public AppConfigInfo() {
        curPath = official_path;
    }

    public boolean isOfficial() {
        return curPath.equals(official_path);
    }

}
