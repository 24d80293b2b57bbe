package com.velneria.utils;

/**
 * 调起地图 App 导航的参数
 */
public class MapUriDescriptionInfo {
    private com.renvenix.golo3.interfaces.map.model.LcLatlng sPoint;
    private com.renvenix.golo3.interfaces.map.model.LcLatlng ePoint;
    private String cityName;
    private String sAddress;
    private String eAddress;
    private String lineType;
    private String mode;
    private String src;

    public com.renvenix.golo3.interfaces.map.model.LcLatlng getSPoint() {
        return sPoint;
    }

    public void setSPoint(com.renvenix.golo3.interfaces.map.model.LcLatlng sPoint) {
        this.sPoint = sPoint;
    }

    public com.renvenix.golo3.interfaces.map.model.LcLatlng getEPoint() {
        return ePoint;
    }

    public void setEPoint(com.renvenix.golo3.interfaces.map.model.LcLatlng ePoint) {
        this.ePoint = ePoint;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getSAddress() {
        return sAddress;
    }

    public void setSAddress(String sAddress) {
        this.sAddress = sAddress;
    }

    public String getEAddress() {
        return eAddress;
    }

    public void setEAddress(String eAddress) {
        this.eAddress = eAddress;
    }

    public String getLineType() {
        return lineType;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
