package com.zenmeno.instago.net.request;

/**
 * 上传人脸录制视频
 */
public class AuthenticationVideoUploadRequest {
    private String authenticationId;

    public AuthenticationVideoUploadRequest(String authenticationId) {
        this.authenticationId = authenticationId;
    }
}
