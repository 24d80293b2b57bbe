/*
 * Holds one quiet period as three unparsed strings, an on flag plus the from and to times; neither
 * the format nor the order of the times is checked here.
 */
package com.renvenix.golo3.interfaces.im.mine.model;

/**
 * 免打扰时段
 */
public class NotDisturbTime {
    private String isOn;
    private String fromTime;
    private String toTime;

    public String getIsOn() {
        return isOn;
    }

    public void setIsOn(String isOn) {
        this.isOn = isOn;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }
}
