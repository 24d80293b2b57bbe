/*
 * Holds one status string for a car, returned exactly as stored.
 */
package com.zenmeno.instago.net.result;

/**
 * 车辆状态
 */
public class CarStatusResponse {
    private String status;

    public String getStatus() {
        return status;
    }
}
