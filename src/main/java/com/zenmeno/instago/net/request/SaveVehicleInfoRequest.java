package com.zenmeno.instago.net.request;

/**
 * 保存车辆信息
 */
public class SaveVehicleInfoRequest {
    private String goloVehId;
    private String vehEngineNo;
    private String vehicleSeatNum;
    private String vehicleGasolineModel;

    public SaveVehicleInfoRequest(String goloVehId, String vehEngineNo, String vehicleSeatNum, String vehicleGasolineModel) {
        this.goloVehId = goloVehId;
        this.vehEngineNo = vehEngineNo;
        this.vehicleSeatNum = vehicleSeatNum;
        this.vehicleGasolineModel = vehicleGasolineModel;
    }
}
