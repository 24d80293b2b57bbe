/*
 * Checked exception with a message, for a camera that did not open in time.
 */
package com.tencent.cloud.cameralib.impl;

/**
 * 打开相机超时
 */
public class PrepareCameraTimeoutException extends Exception {
    public PrepareCameraTimeoutException(String message) {
        super(message);
    }
}
