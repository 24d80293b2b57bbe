package com.velneria.activity.main.home;

/**
 * A city where new-car test drives are offered.
 */
public class DiverCityInfo {

    public String name;
    public String city_adcode;
}
