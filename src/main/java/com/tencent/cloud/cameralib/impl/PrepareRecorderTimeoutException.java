/*
 * Checked exception with a message, for a recorder that was not ready in time.
 */
package com.tencent.cloud.cameralib.impl;

/**
 * 相机已打开, 准备录像机超时
 */
public class PrepareRecorderTimeoutException extends Exception {
    public PrepareRecorderTimeoutException(String message) {
        super(message);
    }
}
