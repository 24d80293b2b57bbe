/*
 * Mutable parameter holder for a map navigation request. It holds start and end coordinates with
 * their address names, plus the city, line type, travel mode and source tag. Each value is read
 * and written through its own getter and setter.
 */
package com.velneria.utils;

/**
 * 调起地图 App 导航的参数
 */
public class MapUriDescriptionInfo {
    /**
     * sPoint and sAddress describe the start, ePoint and eAddress the end; MapUri reads each pair
     * to build the origin and destination.
     */
    private com.renvenix.golo3.interfaces.map.model.LcLatlng sPoint;
    private com.renvenix.golo3.interfaces.map.model.LcLatlng ePoint;
    private String cityName;
    private String sAddress;
    private String eAddress;
    private String lineType;
    /**
     * mode is added to the request without encoding; MapUri.MODE_DRIVING gives "driving".
     */
    private String mode;
    private String src;

    /**
     * The lower-case s or e after get and set comes from the field names sPoint, ePoint, sAddress
     * and eAddress.
     */
    public com.renvenix.golo3.interfaces.map.model.LcLatlng getsPoint() {
        return sPoint;
    }

    public void setsPoint(com.renvenix.golo3.interfaces.map.model.LcLatlng sPoint) {
        this.sPoint = sPoint;
    }

    public com.renvenix.golo3.interfaces.map.model.LcLatlng getePoint() {
        return ePoint;
    }

    public void setePoint(com.renvenix.golo3.interfaces.map.model.LcLatlng ePoint) {
        this.ePoint = ePoint;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getsAddress() {
        return sAddress;
    }

    public void setsAddress(String sAddress) {
        this.sAddress = sAddress;
    }

    public String geteAddress() {
        return eAddress;
    }

    public void seteAddress(String eAddress) {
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
