package com.velneria.activity.mine;

/**
 * A system setting looked up by its configKey.
 */
public class SystemConfigBean {

    private String configKey;
    private String configValue;

    public String getConfigKey() {
        return configKey;
    }

    public String getConfigValue() {
        return configValue;
    }
}
