/*
 * Holds a city's names string and short name as two plain properties with getters and setters.
 */
package com.velneria.activity.main.home.address;

public class CitiesBean {

    private String cityNames;
    private String shortName;

    public String getCityNames() {
        return cityNames;
    }

    public void setCityNames(String cityNames) {
        this.cityNames = cityNames;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

}
