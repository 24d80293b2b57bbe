// Stand-in for Baidu Location SDK (a device/service SDK that can't run here): only the members this app calls.
package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One location fix. The stand-in client reports a fixed place, read from the System properties
 * stub.location.lat, stub.location.lon, stub.location.city, stub.location.province and
 * stub.location.street (defaults: Shenzhen civic centre).
 */
public class BDLocation {
    public static final int TypeServerError = 167;
    /** Type given to the stand-in's fixes: a network fix. */
    static final int TYPE_NETWORK = 161;

    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String street;
    private float radius;
    private float direction;
    private float speed;
    private String time;
    private int locType;

    BDLocation() {
    }

    static BDLocation fixedPlace() {
        BDLocation location = new BDLocation();
        location.latitude = Double.parseDouble(System.getProperty("stub.location.lat", "22.543"));
        location.longitude = Double.parseDouble(System.getProperty("stub.location.lon", "114.058"));
        location.city = System.getProperty("stub.location.city", "深圳市");
        location.province = System.getProperty("stub.location.province", "广东省");
        location.street = System.getProperty("stub.location.street", "福中三路");
        location.radius = 30f;
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        location.locType = TYPE_NETWORK;
        return location;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    public float getSpeed() {
        return speed;
    }

    public String getTime() {
        return time;
    }

    public int getLocType() {
        return locType;
    }

    @Override
    public String toString() {
        return "BDLocation{" + province + city + street + " " + latitude + "," + longitude + ", locType=" + locType + "}";
    }
}
