/*
 * Holds one selectable place as strings: city, area name, longitude and latitude. The
 * four-argument constructor sets those four. cityCode and areaType have getters, but nothing here
 * assigns them, so they stay null unless set some other way.
 */
package com.velneria.activity.main.home.address;

public class AddrPoints {

    public AddrPoints(String cityName, String areaName, String areaLongitude, String areaLatitude) {
        this.cityName = cityName;
        this.areaName = areaName;
        this.areaLongitude = areaLongitude;
        this.areaLatitude = areaLatitude;
    }

    private String cityCode;
    private String cityName;
    private String areaName;
    private String areaLongitude;
    private String areaLatitude;
    private String areaType;

    /**
     * Leaves every field null.
     */
    public AddrPoints(){};

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAreaLongitude() {
        return areaLongitude;
    }

    public String getAreaLatitude() {
        return areaLatitude;
    }

    public String getAreaType() {
        return areaType;
    }
}
