/*
 * Holds the vehicle id string from the lookup, which is null when it was never set.
 */
package com.zenmeno.instago.net.result;

/**
 * 车辆是否已存在
 */
public class GetVehicleResponse {
    private String vehId;

    public String getVehId() {
        return vehId;
    }
}
