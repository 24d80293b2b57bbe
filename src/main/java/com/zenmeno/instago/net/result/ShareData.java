/*
 * Holds one configuration value as a string.
 */
package com.zenmeno.instago.net.result;

/**
 * 系统配置项
 */
public class ShareData {
    private String configValue;

    public String getConfigValue() {
        return configValue;
    }
}
