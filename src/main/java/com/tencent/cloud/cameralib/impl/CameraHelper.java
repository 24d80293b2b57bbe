/*
 * Opens a camera by facing, sizes and starts its preview on a TextureView, and keeps the chosen
 * size and id as a CameraPrepareResult. prepareCamera does nothing while a camera and a result are
 * held, and releaseCamera clears both so the next call reopens the camera. The camera is lent to a
 * MediaRecorder by unlocking it and relocking it afterward, and it releases itself when it reports
 * an error. Size selection prefers a 4:3 size near 480 high that is both a video and a preview
 * size.
 */
package com.tencent.cloud.cameralib.impl;

import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.TextureView;

import java.io.IOException;
import java.util.List;

class CameraHelper implements CamcorderImpl.OnMediaRecorderSetupListener {
    private static final String TAG = "CameraHelper";

    private Camera mCamera;
    private CameraPrepareResult mPrepareResult;
    private Logger mLogger;

    CameraHelper(Logger logger) {
        mLogger = logger;
    }

    void prepareCamera(int facing, TextureView textureView)
            throws CameraNotFoundException, IOException, TextureViewNotAvailableException {
        if (isPrepared()) {
            return;
        }

        int cameraId = getCameraId(facing);
        // Camera.open throws a RuntimeException when it cannot open the camera, for example when
        // it is in use; the exception propagates before anything is stored.
        Camera camera = Camera.open(cameraId);
        camera.setErrorCallback(new Camera.ErrorCallback() {
            @Override
            public void onError(int error, Camera camera) {
                String e;
                switch (error) {
                    case Camera.CAMERA_ERROR_UNKNOWN:
                        e = "Camera.ErrorCallback.onError( CAMERA_ERROR_UNKNOWN )";
                        break;
                    case Camera.CAMERA_ERROR_EVICTED:
                        e = "Camera.ErrorCallback.onError( CAMERA_ERROR_EVICTED )";
                        break;
                    case Camera.CAMERA_ERROR_SERVER_DIED:
                        e = "Camera.ErrorCallback.onError( CAMERA_ERROR_SERVER_DIED )";
                        break;
                    default:
                        e = "Camera.ErrorCallback.onError( code=" + error + " )";
                }
                // Releasing clears mCamera and mPrepareResult, so the next prepareCamera opens the
                // camera again.
                releaseCamera();
                mLogger.onCameraHelperLog(e + "\n" + "releaseCamera() was invoked !!");
            }
        });

        Camera.Size previewSize = null;
        // preview never returns null, so previewSize stays null only when preview throws. The
        // finally then frees the just-opened camera, and the exception propagates with nothing
        // stored.
        try {
            previewSize = preview(camera, textureView);
        } finally {
            if (previewSize == null) {
                camera.release();
            }
        }
        // Both fields are set together and only after preview succeeds, so isPrepared never sees a
        // half-prepared camera.
        mPrepareResult = new CameraPrepareResult(cameraId, previewSize.width, previewSize.height);
        mCamera = camera;
    }

    private boolean isPrepared() {
        return mCamera != null && mPrepareResult != null;
    }

    CameraPrepareResult getPrepareResult() {
        return mPrepareResult;
    }

    private Camera.Size preview(Camera camera, TextureView textureView)
            throws IOException, TextureViewNotAvailableException {
        Camera.Parameters parameters = camera.getParameters();

        // Asks for a size near 640x480. The preview is set to that size, and prepareRecorder later
        // uses the same size as the recording size.
        Camera.Size size = getOptimalVideoSize(parameters.getSupportedVideoSizes(),
                parameters.getSupportedPreviewSizes(), 640, 480);
        parameters.setPreviewSize(size.width, size.height);
        camera.setParameters(parameters);
        camera.setDisplayOrientation(90); //调整相机预览的角度
        // Checked after the parameters are applied; the exception still reaches prepareCamera's
        // finally, which releases the camera.
        if (!textureView.isAvailable()) {
            throw new TextureViewNotAvailableException("textureView.isAvailable()=false");
        }
        camera.setPreviewTexture(textureView.getSurfaceTexture()); //相机预览在TextureView的表层Surface上显示
        camera.startPreview();

        return size;
    }

    @Override
    public void onMediaRecorderBindCamera(MediaRecorder mediaRecorder) {
        try {
            // Camera.unlock hands the camera over, as MediaRecorder.setCamera requires. Errors are
            // only printed and never reach the caller.
            mCamera.unlock();
            mediaRecorder.setCamera(mCamera);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMediaRecorderRelease() {
        try {
            // Takes the camera back after the recorder is done with it; errors are only printed.
            mCamera.lock();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void releaseCamera() {
        if (mCamera != null) {
            try {
                // Relocks first in case a MediaRecorder still holds the camera, then stops the
                // preview and releases it. mPrepareResult is cleared even when no camera was open.
                mCamera.lock();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        mPrepareResult = null;
    }

    private Camera.Size getOptimalVideoSize(List<Camera.Size> supportedVideoSizes, List<Camera.Size> previewSizes,
                                            int w, int h) {
        final double ASPECT_TOLERANCE = 0.1;
        // Worked case with 640x480 gives a target ratio of 1.333. Among 1280x720 (ratio 1.778,
        // skipped), 640x480 (height diff 0) and 320x240 (diff 240), 640x480 wins. The strict <
        // keeps the first of equal height differences.
        double targetRatio = (double) w / h;

        // Videos用supportedVideoSizes
        // Images/Preview用supportedPreviewSizes
        List<Camera.Size> sizes = supportedVideoSizes != null ? supportedVideoSizes : previewSizes;

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        // Preview sizes are used when the camera lists no separate video sizes. Either way, a
        // candidate must also be a preview size.
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
                continue; // 如果不满足Aspect Ratio, 直接跳过
            if (Math.abs(size.height - h) < minDiff && previewSizes.contains(size)) {
                optimalSize = size;
                minDiff = Math.abs(size.height - h);
            }
        }

        // The second pass drops the ratio test but keeps the preview-size test, so the result
        // stays null only if no candidate is a preview size.
        if (optimalSize == null) { // 没找到, 降低标准(即去掉ASPECT_TOLERANCE)，重来
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - h) < minDiff && previewSizes.contains(size)) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - h);
                }
            }
        }

        // Builds a log of every size list and the choice; it does not affect the result.
        StringBuilder sizesFormater = new StringBuilder("Supported Video Sizes:\n");
        if (supportedVideoSizes != null) {
            for (Camera.Size size : supportedVideoSizes) {
                sizesFormater.append(size.width).append(" x ").append(size.height)
                        .append(",  w/h=" + (float) size.width/size.height).append("\n");
            }
        } else {
            sizesFormater.append("null\n");

        }
        sizesFormater.append("Supported Preview Sizes:\n");
        if (previewSizes != null) {
            for (Camera.Size size : previewSizes) {
                sizesFormater.append(size.width).append(" x ").append(size.height)
                        .append(",  w/h=" + (float) size.width/size.height).append("\n");
            }
        } else {
            sizesFormater.append("null\n");
        }
        sizesFormater.append("View is: ").append(w).append(" x ").append(h)
                .append(",  w/h=" + (float) w/h).append("\n");

        if (optimalSize != null) {
            sizesFormater.append("Chosen Video Size is: ").append(optimalSize.width).append(" x ")
                    .append(optimalSize.height).append(",  w/h=" + (float) optimalSize.width / optimalSize.height);
        } else {
            sizesFormater.append("Chosen Video Size is: null");
        }

        log(sizesFormater.toString());

        return optimalSize;
    }

    private static int getCameraId(int facing) throws CameraNotFoundException {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        // Returns the first id with the requested facing; the camera count bounds the search.
        for (int id = 0; id < numberOfCameras; id++) {
            Camera.getCameraInfo(id, cameraInfo);
            if (cameraInfo.facing == facing) {
                return id;
            }
        }
        String facingFormat;
        if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            facingFormat = "CameraInfo.CAMERA_FACING_FRONT";
        } else if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            facingFormat = "CameraInfo.CAMERA_FACING_BACK";
        } else {
            facingFormat = "unknown";
        }
        throw new CameraNotFoundException("Camera at position " + facingFormat + " Not Found");
    }

    private void log(String message) {
        if (mLogger != null) {
            mLogger.onCameraHelperLog(message);
        }
    }

    /**
     * Holds the preview size chosen in preview, which prepareRecorder uses as the recording size.
     */
    static class CameraPrepareResult {
        final int cameraId;
        final int videoWidth;
        final int videoHeight;

        CameraPrepareResult(int cameraId, int videoWidth, int videoHeight) {
            this.cameraId = cameraId;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
        }
    }

    static class TextureViewNotAvailableException extends Exception {
        TextureViewNotAvailableException(String message) {
            super(message);
        }
    }

    static class CameraNotFoundException extends Exception {
        CameraNotFoundException(String message) {
            super(message);
        }
    }

    interface Logger {
        void onCameraHelperLog(String message);
    }

}
