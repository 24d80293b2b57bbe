/*
 * Plain holder for one warning entry's rate, type and vehicle count, all kept as Strings with no
 * parsing or checks.
 */
package com.velneria.activity.main;

public class BindStewardWarnBean {
    /**
     * Each field stays null until its setter runs, so callers that parse these values as numbers
     * must handle null and non-numeric text.
     */
    private String warnRate;
    private String warnType;
    private String warnVehicleCount;

    /**
     * 告警率
     */
    public String getWarnRate() {
        return warnRate;
    }

    public void setWarnRate(String warnRate) {
        this.warnRate = warnRate;
    }

    /**
     * 告警类型
     */
    public String getWarnType() {
        return warnType;
    }

    public void setWarnType(String warnType) {
        this.warnType = warnType;
    }

    /**
     * 告警车辆数
     */
    public String getWarnVehicleCount() {
        return warnVehicleCount;
    }

    public void setWarnVehicleCount(String warnVehicleCount) {
        this.warnVehicleCount = warnVehicleCount;
    }
}
