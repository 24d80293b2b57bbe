/*
 * Maps a page type number to a configuration-page address by appending a configKey; any type other
 * than 1, 14 or 15 returns null, so callers must check the result.
 */
package com.velneria.utils;

/**
 * 固定的 H5 页面地址: 1 版本信息, 14 用户协议, 15 隐私政策
 */
public class GoloUrlUtils {
    private static final String CONFIG_PAGE = "https://portal.example/api/api/pub/freePage/apiConfigPage.do?configKey=";

    public static String getUrl(int type) {
        switch (type) {
            case 1:
                return CONFIG_PAGE + "app_version_info";
            case 14:
                return CONFIG_PAGE + "xy_yhxy";
            case 15:
                return CONFIG_PAGE + "xy_ysxy";
            default:
                return null;
        }
    }
}
