/*
 * Wraps the old android.hardware.Camera API for one camera at a time. The Builder only fills in
 * the facing and the requested size. start then picks the first camera with that facing, the
 * supported preview size nearest the request, NV21 frames and a display rotation that fits the
 * screen, and starts the preview on the given surface. The preview callback may be set before or
 * after start; it is kept and applied to whichever camera is open. After stop, start may open the
 * camera again.
 */
package com.zenmeno.instago.authentication.fromSDK;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

/**
 * The camera for the liveness check: opens the requested camera with the preview size closest to
 * the requested one, in NV21, and hands each frame to the preview callback.
 */
public class SenseCamera {
    private final Context mContext;
    /**
     * Defaults when the Builder doesn't set them: the front camera at 640x480.
     */
    private int mFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private int mRequestedWidth = 640;
    private int mRequestedHeight = 480;
    /**
     * Non-null exactly while a camera is open; start and stop treat it as the open/closed state.
     */
    private Camera mCamera;
    private Camera.Size mPreviewSize;
    private int mRotationDegrees;
    private Camera.PreviewCallback mPreviewCallback;

    private SenseCamera(Context context) {
        mContext = context;
    }

    public static class Builder {
        private final SenseCamera mSenseCamera;

        public Builder(Context context) {
            mSenseCamera = new SenseCamera(context);
        }

        public Builder setFacing(int facing) {
            mSenseCamera.mFacing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            mSenseCamera.mRequestedWidth = width;
            mSenseCamera.mRequestedHeight = height;
            return this;
        }

        public SenseCamera build() {
            return mSenseCamera;
        }
    }

    /**
     * Opens the camera and starts its preview on the holder. Throws when the device has no such
     * camera or it can't be opened.
     */
    public void start(SurfaceHolder holder) throws IOException {
        // A second start while the camera is open does nothing, so the device is never opened
        // twice.
        if (mCamera != null) {
            return;
        }
        int id = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == mFacing) {
                id = i;
                break;
            }
        }
        if (id == -1) {
            throw new IOException("no camera facing " + mFacing);
        }
        mCamera = Camera.open(id);
        if (mCamera == null) {
            throw new IOException("camera " + id + " can't be opened");
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            // closestSize returns null only when the camera lists no sizes; then the camera's
            // current size is kept so that mPreviewSize still matches the real frames.
            mPreviewSize = closestSize(parameters.getSupportedPreviewSizes());
            if (mPreviewSize != null) {
                parameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
            } else {
                mPreviewSize = parameters.getPreviewSize();
            }
            parameters.setPreviewFormat(ImageFormat.NV21);
            mCamera.setParameters(parameters);
            // info still holds the chosen camera's data here, because the search loop broke right
            // after filling it.
            mRotationDegrees = rotation(info);
            mCamera.setDisplayOrientation(mRotationDegrees);
            if (mPreviewCallback != null) {
                mCamera.setPreviewCallback(mPreviewCallback);
            }
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            // Any failure after opening releases the device and then passes the same exception to
            // the caller.
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
            throw e;
        }
    }

    public void stop() {
        if (mCamera != null) {
            // The callback is cleared before release so that no frame is delivered for a released
            // camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public void setOnPreviewFrameCallback(Camera.PreviewCallback callback) {
        mPreviewCallback = callback;
        if (mCamera != null) {
            mCamera.setPreviewCallback(callback);
        }
    }

    public Size getPreviewSize() {
        // Before the first start, the requested size is reported rather than a size the camera
        // supports.
        if (mPreviewSize == null) {
            return new Size(mRequestedWidth, mRequestedHeight);
        }
        return new Size(mPreviewSize.width, mPreviewSize.height);
    }

    public int getRotationDegrees() {
        return mRotationDegrees;
    }

    private Camera.Size closestSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            // Distance is the sum of the width and height gaps, and ties keep the earlier size.
            // For a 640x480 request, 1280x720 scores 880, 800x600 scores 280 and 640x360 scores
            // 120, so 640x360 is chosen.
            int diff = Math.abs(size.width - mRequestedWidth) + Math.abs(size.height - mRequestedHeight);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = size;
            }
        }
        return best;
    }

    private int rotation(Camera.CameraInfo info) {
        int degrees = 0;
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        // For the front camera the angle is negated, because its picture is mirrored. A front
        // sensor at 270 with the screen at 0 gives (360 - 270) % 360 = 90. A back sensor at 90
        // with the screen at 90 gives (90 - 90 + 360) % 360 = 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }
}
