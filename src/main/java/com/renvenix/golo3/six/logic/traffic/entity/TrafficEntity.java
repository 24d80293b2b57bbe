/*
 * Abstract source of a device's traffic figures, with a shared end-date check for subclasses.
 */
package com.renvenix.golo3.six.logic.traffic.entity;

/**
 * 设备流量信息
 */
public abstract class TrafficEntity {

    /** 省内超出流量(MB) */
    public abstract float getProvinceOver();

    /** 全国超出流量(MB) */
    public abstract float getFlowOver();

    /** 流量终止日期 */
    public abstract String getFlowEndDate();

    /**
     * 终止日期为纯数字(如 20240131)时返回 "0" 表示需要格式化, 为空时返回 "", 其他原样返回
     */
    protected String checkEndData(String endDate) {
        if (endDate == null || endDate.isEmpty()) {
            return "";
        }
        // matches needs every character to be a digit: 12345 gives "0" while 12a is returned
        // unchanged.
        return endDate.matches("\\d+") ? "0" : endDate;
    }
}
