/*
 * Holds the vehicle, pickup and return places, rental dates and door-delivery choice used to fetch
 * one vehicle's info.
 */
package com.zenmeno.instago.net.request;

/**
 * 车辆信息
 */

public class GetCarInfoRequset {
    private String vehId;
    private String pickupCityName;
    private String pickupLongitude;
    private String pickupLatitude;
    private String pickupAddress;
    /**
     * pickupReturnType and isSendDoor are strings, and the class gives them no fixed values.
     */
    private String pickupReturnType;
    private String returnCityName;
    private String returnLongitude;
    private String returnLatitude;
    private String returnAddress;
    private String rentStartDate;
    private String rentEndDate;
    private String isSendDoor;
    /**
     * Takes thirteen positional strings in field order, the same leading order as
     * BookVehicleScheduleRequest, so one set of values can fill both.
     */
    public GetCarInfoRequset(String vehId, String pickupCityName, String pickupLongitude, String pickupLatitude, String pickupAddress, String pickupReturnType, String returnCityName, String returnLongitude, String returnLatitude, String returnAddress, String rentStartDate, String rentEndDate, String isSendDoor) {
        this.vehId = vehId;
        this.pickupCityName = pickupCityName;
        this.pickupLongitude = pickupLongitude;
        this.pickupLatitude = pickupLatitude;
        this.pickupAddress = pickupAddress;
        this.pickupReturnType = pickupReturnType;
        this.returnCityName = returnCityName;
        this.returnLongitude = returnLongitude;
        this.returnLatitude = returnLatitude;
        this.returnAddress = returnAddress;
        this.rentStartDate = rentStartDate;
        this.rentEndDate = rentEndDate;
        this.isSendDoor = isSendDoor;
    }
}
