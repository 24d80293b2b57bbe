/*
 * One hour entry for a two-level time picker: name holds the hour text, and timeMinuteData holds
 * the minute entries offered under it. getPickerViewText and toString both return name, so the
 * picker and any string conversion show the same text, which is null until setName is called.
 */
package com.zenmeno.instago.rentCar.timeSelect;

import java.util.List;

/**
 * 时间选择器第一级: 小时 (选择器显示 getPickerViewText), 带该小时可选的分钟
 */
public class TimeHourData {
    private String name;
    private List<TimeMinuteData> timeMinuteData;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TimeMinuteData> getTimeMinuteData() {
        return timeMinuteData;
    }

    public void setTimeMinuteData(List<TimeMinuteData> timeMinuteData) {
        this.timeMinuteData = timeMinuteData;
    }

    public String getPickerViewText() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
