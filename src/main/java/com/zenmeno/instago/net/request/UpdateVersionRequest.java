package com.zenmeno.instago.net.request;

/**
 * 检查新版本; clientType A 为 Android
 */
public class UpdateVersionRequest {
    private String userId;
    private String clientType;
    private String token;
    private String version;

    public UpdateVersionRequest(String userId, String clientType, String token, String version) {
        this.userId = userId;
        this.clientType = clientType;
        this.token = token;
        this.version = version;
    }
}
