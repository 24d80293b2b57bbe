/*
 * Holds one minute entry's display text, which stays null until setName is called.
 */
package com.zenmeno.instago.rentCar.timeSelect;

/**
 * 时间选择器第二级: 分钟 ("00" 或 "30")
 */
public class TimeMinuteData {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
