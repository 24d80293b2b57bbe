/*
 * Holds two lists, vehCitys of CitiesBean and hotCitys of CityData, which can only be read through
 * getters; nothing in this class sets them.
 */
package com.velneria.activity.main.home.address;

import java.util.List;

public class CityListResponse {
    private List<CitiesBean> vehCitys;
    private List<CityData> hotCitys;

    public List<CitiesBean> getVehCitys() {
        return vehCitys;
    }

    public List<CityData> getHotCitys() {
        return hotCitys;
    }
}
