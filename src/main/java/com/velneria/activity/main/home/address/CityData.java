/*
 * Holds one selectable city: its display name, and in pinyinFirst the short name of the group it
 * was parsed from.
 */
package com.velneria.activity.main.home.address;

public class CityData{

    private String cityName;

    private String pinyinFirst;

    public CityData(String cityName, String pinyinFirst) {
        this.cityName = cityName;
        this.pinyinFirst = pinyinFirst;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getPinyinFirst() {
        return pinyinFirst;
    }

    public void setPinyinFirst(String pinyinFirst) {
        this.pinyinFirst = pinyinFirst;
    }
}
