/*
 * Mutable holder for one position fix with plain getters and setters: coordinates as two doubles
 * and as a Baidu LatLng, speed, direction, a collection time kept as text, and a coordinate type
 * code.
 */
package com.renvenix.golo3.six.logic.map.utils;

/**
 * 一次定位结果
 */
public class GpsInfo {
    private double latitude;
    private double longitude;
    /**
     * This field is separate from latitude and longitude; setting either side leaves the other
     * unchanged, so callers must keep them in step.
     */
    private com.baidu.mapapi.model.LatLng latLng;
    private float speed;
    private int direction;
    /**
     * Stored as given; nothing here parses or checks the time format.
     */
    private String collectionTime;
    private int coordinateType;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public com.baidu.mapapi.model.LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(com.baidu.mapapi.model.LatLng latLng) {
        this.latLng = latLng;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public String getCollectionTime() {
        return collectionTime;
    }

    public void setCollectionTime(String collectionTime) {
        this.collectionTime = collectionTime;
    }

    public int getCoordinateType() {
        return coordinateType;
    }

    public void setCoordinateType(int coordinateType) {
        this.coordinateType = coordinateType;
    }
}
