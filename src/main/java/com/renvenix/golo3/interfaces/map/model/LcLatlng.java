/*
 * Holds one latitude/longitude pair with a coordinate-system type and an optional description; the
 * constructor sets only the coordinates, so type stays 0 until setType is called, for example with
 * MAP_POINT_BD09.
 */
package com.renvenix.golo3.interfaces.map.model;

/**
 * 经纬度点; type 表示坐标系
 */
public class LcLatlng {
    /** 百度坐标系 */
    public static final int MAP_POINT_BD09 = 1;

    public double latitude;
    public double longitude;
    private int type;
    private String description;

    public LcLatlng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
