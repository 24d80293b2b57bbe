package com.zenmeno.instago.net.request;

/**
 * 用户车辆列表
 */
public class GetUserCarsRequest {
    private String userId;

    public GetUserCarsRequest(String userId) {
        this.userId = userId;
    }
}
