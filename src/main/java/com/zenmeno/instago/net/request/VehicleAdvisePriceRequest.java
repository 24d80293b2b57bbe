package com.zenmeno.instago.net.request;

/**
 * 车辆建议价格
 */
public class VehicleAdvisePriceRequest {
    private String vehId;
    private String vehicleBrand;
    private String vehicleModel;

    public VehicleAdvisePriceRequest(String vehId, String vehicleBrand, String vehicleModel) {
        this.vehId = vehId;
        this.vehicleBrand = vehicleBrand;
        this.vehicleModel = vehicleModel;
    }
}
