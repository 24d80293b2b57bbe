/*
 * Carries the nine vehicle-info values that CompleteCarInfoPresenter.commit submits; it only
 * stores its constructor arguments and exposes no getters.
 */
package com.zenmeno.instago.carinfoSimple;

/**
 * 提交车辆信息请求体
 */
public class SimpleCarInfoRequest {
    private String goloVehId;
    private String vehColorId;
    private String vehicleSeatNum;
    /**
     * Receives the constructor's carmodel argument under this name.
     */
    private String vehicleGasolineModel;
    private String longitude;
    private String latitude;
    private String address;
    private String activityScope;
    /**
     * Holds the value that commit passes as vehicleSeatDisplayName, so the seat display name
     * travels under this field name.
     */
    private String vehPicSeat;

    public SimpleCarInfoRequest(String goloVehId, String vehColorId, String vehicleSeatNum, String carmodel,
                                String longitude, String latitude,
                                String address, String activityScope, String vehPicSeat) {
        this.goloVehId = goloVehId;
        this.vehicleSeatNum = vehicleSeatNum;
        this.vehicleGasolineModel = carmodel;
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
        this.activityScope = activityScope;
        this.vehPicSeat = vehPicSeat;
        this.vehColorId = vehColorId;
    }

}
