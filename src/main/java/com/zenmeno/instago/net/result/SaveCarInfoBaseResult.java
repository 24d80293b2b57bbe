/*
 * Holds a single save state string for the submitted car data.
 */
package com.zenmeno.instago.net.result;

/**
 * 保存车辆资料的结果
 */
public class SaveCarInfoBaseResult {
    private String vehVerifySaveState;

    public String getVehVerifySaveState() {
        return vehVerifySaveState;
    }
}
