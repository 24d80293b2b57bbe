package com.zenmeno.instago.carInfo;

/**
 * Event carrying the pick-up place chosen on the map: address, city and coordinates as text.
 */
public class CarAddressEvent {
    private String address;
    private String city;
    private String lon;
    private String lat;

    public CarAddressEvent(String address, String city, String lon, String lat) {
        this.address = address;
        this.city = city;
        this.lon = lon;
        this.lat = lat;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }
}
