/*
 * Holds a static CameraManager reference and an open Camera, and frees both in one call.
 */
package com.renvenix.golo3.tools;

import android.hardware.Camera;

/**
 * 当前打开的相机; 页面销毁时释放
 */
public class CameraManager {
    private static CameraManager cameraManager;
    private Camera camera;

    public static CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Releases the camera once and clears the static reference, so getCameraManager returns null
     * until something sets it again.
     */
    public void release() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
        cameraManager = null;
    }
}
