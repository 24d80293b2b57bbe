/*
 * Carries the rental period, the city and the pickup address with its coordinates, all as strings.
 * The class has no getters or setters, so values go in only through the constructor.
 */
package com.zenmeno.instago.rentCar.selectCar;

/**
 * 选车标签查询条件: 租期, 取车城市和地点
 */
public class VehSearchOptionRequest {
    /**
     * Dates and coordinates are stored as plain text, with their format and the order of the dates
     * left to the caller.
     */
    private String rentStartDate;
    private String rentEndDate;
    private String cityName;
    private String pickupAddress;
    private String pickupLatitude;
    private String pickupLongitude;

    public VehSearchOptionRequest(String rentStartDate, String rentEndDate, String cityName, String pickupAddress, String pickupLatitude, String pickupLongitude) {
        this.rentStartDate = rentStartDate;
        this.rentEndDate = rentEndDate;
        this.cityName = cityName;
        this.pickupAddress = pickupAddress;
        this.pickupLatitude = pickupLatitude;
        this.pickupLongitude = pickupLongitude;
    }
}
