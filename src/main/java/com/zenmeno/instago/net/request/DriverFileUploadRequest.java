/*
 * Carries the user id for a driver's file upload.
 */
package com.zenmeno.instago.net.request;

/**
 * 司机上传文件
 */

public class DriverFileUploadRequest {
    private String goloUserId;
    public DriverFileUploadRequest(String goloUserId) {
        this.goloUserId = goloUserId;
    }
}
