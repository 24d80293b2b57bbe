package com.zenmeno.instago.net.request;

/**
 * 开启或停止出租
 */
public class StartStopRentCarSettingRequest {
    private String userId;
    private String goloUserId;
    private String token;
    private String type;

    public StartStopRentCarSettingRequest(String userId, String goloUserId, String token, String type) {
        this.userId = userId;
        this.goloUserId = goloUserId;
        this.token = token;
        this.type = type;
    }
}
