/*
 * Holds the user's cars as CarInfoData, the same type CarForNearBean uses for nearby cars.
 */
package com.zenmeno.instago.net.result;

import java.util.List;

/**
 * 用户车辆列表内容
 */
public class UserCarListResponse {
    private List<CarInfoData> data;

    public List<CarInfoData> getData() {
        return data;
    }
}
