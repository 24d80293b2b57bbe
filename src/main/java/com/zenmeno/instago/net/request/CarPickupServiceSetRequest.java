/*
 * Carries the settings for one vehicle add-on service: the user and owner ids, the vehicle, and
 * the service's state, cost and code.
 */
package com.zenmeno.instago.net.request;

/**
 * 服务设置
 */

public class CarPickupServiceSetRequest {
    private String userId;
    private String vehOwnerId;
    private String vehId;
    private String vehicleIncrementServiceState;
    private String vehicleIncrementServiceCost;
    private String vehicleIncrementServiceCode;

    /**
     * Takes all six values as strings in field order; the cost is not parsed or checked here.
     */
    public CarPickupServiceSetRequest(String userId, String vehOwnerId, String vehId, String vehicleIncrementServiceState, String vehicleIncrementServiceCost, String vehicleIncrementServiceCode) {
        this.userId = userId;
        this.vehOwnerId = vehOwnerId;
        this.vehId = vehId;
        this.vehicleIncrementServiceState = vehicleIncrementServiceState;
        this.vehicleIncrementServiceCost = vehicleIncrementServiceCost;
        this.vehicleIncrementServiceCode = vehicleIncrementServiceCode;
    }
}
