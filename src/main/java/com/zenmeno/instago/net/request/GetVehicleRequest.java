package com.zenmeno.instago.net.request;

/**
 * 查询车辆
 */
public class GetVehicleRequest {
    private String goloVehId;

    public GetVehicleRequest(String goloVehId) {
        this.goloVehId = goloVehId;
    }
}
