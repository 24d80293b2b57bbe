// Stand-in for Alipay SDK (a device/service SDK that can't run here): only the members this app calls.
package com.alipay.sdk.app;

/** Which Alipay environment payments go to. */
public class EnvUtils {
    public enum EnvEnum {
        ONLINE
    }

    private static EnvEnum env = EnvEnum.ONLINE;

    public static void setEnv(EnvEnum value) {
        env = value;
    }
}
