/*
 * Carries a vehicle's basic details for saving: seat count, displacement, a release location given
 * as longitude, latitude and address, and an activity range. All are strings fixed by one
 * constructor.
 */
package com.zenmeno.instago.net.request;

public class SaveVehinfoBaseRequest {

    /**车架号ID*/
    private String goloVehId;
    /**车辆座位数*/
    private String vehicleSeatNum;
    /**车辆排量*/
    private String vehicleGasolineModel;
    /**车辆放行经度*/
    private String longitude;
    /**车辆放行纬度*/
    private String latitude;
    /**放行详细地址*/
    private String address;
    /**车辆活动范围*/
    private String activityScope;


    /**
     * Expects longitude before latitude; because both are strings, swapping them would still
     * compile without any error.
     */
    public SaveVehinfoBaseRequest(String goloVehId, String vehicleSeatNum, String vehicleGasolineModel, String longitude, String latitude, String address, String activityScope) {
        this.goloVehId = goloVehId;
        this.vehicleSeatNum = vehicleSeatNum;
        this.vehicleGasolineModel = vehicleGasolineModel;
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
        this.activityScope = activityScope;
    }
}
