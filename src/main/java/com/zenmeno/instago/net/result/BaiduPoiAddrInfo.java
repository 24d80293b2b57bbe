/*
 * Place search hit built by one constructor call from a name, an address, a Baidu LatLng and a
 * city.
 */
package com.zenmeno.instago.net.result;

import com.baidu.mapapi.model.LatLng;

/**
 * 地点搜索结果
 */
public class BaiduPoiAddrInfo {
    /**
     * The fields are public as well as reachable through getters, so callers can change them after
     * construction.
     */
    public String name;
    public String address;
    public LatLng location;
    public String city;

    public BaiduPoiAddrInfo(String name, String address, LatLng location, String city) {
        this.name = name;
        this.address = address;
        this.location = location;
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getCity() {
        return city;
    }
}
