package com.zenmeno.instago.net.request;

/**
 * 开启或停止出租
 */
public class StartStopRentCarSettingRequest {
    private String userId;
    private String vehId;
    private String token;
    private String type;
    private String setStatus;

    public StartStopRentCarSettingRequest(String userId, String vehId, String token, String type, String setStatus) {
        this.userId = userId;
        this.vehId = vehId;
        this.token = token;
        this.type = type;
        this.setStatus = setStatus;
    }
}
