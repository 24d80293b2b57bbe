/*
 * Wrapper one level above UserCarListResponse, whose data holds the cars.
 */
package com.zenmeno.instago.net.result;

/**
 * 用户车辆列表
 */
public class UserCarList {
    private UserCarListResponse response;

    public UserCarListResponse getResponse() {
        return response;
    }
}
