/*
 * Carries one city's points response as five AddrPoints lists, one per category. getPoints passes
 * each list to fillData under a fixed index from 0 to 4. A list that is never set stays null.
 */
package com.velneria.activity.main.home.address;

import java.util.List;

public class AddressResponse {

    List<AddrPoints> airports;
    List<AddrPoints> hotAreas;
    List<AddrPoints> railwayStations;
    List<AddrPoints> busStations;
    List<AddrPoints> metros;

    public List<AddrPoints> getHotAreas() {
        return hotAreas;
    }

    public List<AddrPoints> getAirports() {
        return airports;
    }

    public List<AddrPoints> getRailwayStations() {
        return railwayStations;
    }

    public List<AddrPoints> getBusStations() {
        return busStations;
    }

    public List<AddrPoints> getMetros() {
        return metros;
    }
}
