package com.velneria.activity.mine;

/**
 * Holds one configKey value, set once in the constructor.
 */
public class SystemConfigRrequest {

    private String configKey;

    public SystemConfigRrequest(String configKey) {
        super();
        this.configKey = configKey;
    }

}
