package com.zenmeno.instago.net.request;

/**
 * 车辆建议价格
 */
public class VehicleAdvisePriceRequest {
    private String vehId;

    public VehicleAdvisePriceRequest(String vehId) {
        this.vehId = vehId;
    }
}
