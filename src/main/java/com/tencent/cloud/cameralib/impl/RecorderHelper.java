/*
 * Runs one MediaRecorder session on a camera opened by the owner. prepareMediaRecorder picks a
 * profile, lets the setup listener bind the camera to a new recorder, then configures and prepares
 * it; startRecord and stopRecord follow in that order. Stopping or releasing resets and frees the
 * recorder, clears the field and tells the setup listener, so each recording needs a new prepare.
 * Log lines, errors and info events go to the state listener.
 */
package com.tencent.cloud.cameralib.impl;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * 用 MediaRecorder 把已打开的相机录到文件
 */
class RecorderHelper {
    private MediaRecorder mMediaRecorder;
    private CamcorderImpl.OnMediaRecorderSetupListener mSetupListener;
    private OnMediaRecorderStateListener mStateListener;

    RecorderHelper(CamcorderImpl.OnMediaRecorderSetupListener setupListener, OnMediaRecorderStateListener stateListener) {
        mSetupListener = setupListener;
        mStateListener = stateListener;
    }

    void prepareMediaRecorder(File file, int videoWidth, int videoHeight, int cameraId)
            throws IOException, IllegalStateException, CamcorderProfileNotFoundException {
        // 480P 优先, 没有时用最低质量
        int quality = CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_480P)
                ? CamcorderProfile.QUALITY_480P : CamcorderProfile.QUALITY_LOW;
        // Reached only when neither 480P nor LOW exists, since quality falls back to LOW.
        if (!CamcorderProfile.hasProfile(cameraId, quality)) {
            throw new CamcorderProfileNotFoundException("No CamcorderProfile for camera " + cameraId);
        }
        CamcorderProfile profile = CamcorderProfile.get(cameraId, quality);
        mStateListener.onLog("prepareMediaRecorder: " + videoWidth + " x " + videoHeight + ", file = " + file);

        // Set before the remaining steps, so if one of them throws, releaseMediaRecorder can still
        // free it.
        mMediaRecorder = new MediaRecorder();
        // The camera is unlocked and handed over before the sources are set.
        mSetupListener.onMediaRecorderBindCamera(mMediaRecorder);
        // Sources must be set before setProfile, which sets the output format and encoders.
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mMediaRecorder.setProfile(profile);
        // Called after setProfile, so the caller's size replaces the profile's frame size.
        mMediaRecorder.setVideoSize(videoWidth, videoHeight);
        // 预览只旋转了显示, 录像按相机的安装角度写入方向
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // The angle is stored in the file as a rotation hint; frames are not re-encoded.
        mMediaRecorder.setOrientationHint(info.orientation);
        mMediaRecorder.setOutputFile(file.getPath());
        mMediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
            @Override
            public void onError(MediaRecorder mr, int what, int extra) {
                mStateListener.onError(mr, what, extra);
            }
        });
        mMediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {
                mStateListener.onInfo(mr, what, extra);
            }
        });
        // prepare failures reach the caller as IOException or IllegalStateException.
        mMediaRecorder.prepare();
    }

    void startRecord() {
        // Also true after stopRecord, which releases the recorder.
        if (mMediaRecorder == null) {
            throw new IllegalStateException("MediaRecorder is not prepared");
        }
        mMediaRecorder.start();
        mStateListener.onLog("startRecord()");
    }

    /**
     * 停止后录像机即释放, 相机交还给预览
     */
    void stopRecord() {
        if (mMediaRecorder == null) {
            throw new IllegalStateException("MediaRecorder is not recording");
        }
        // MediaRecorder.stop throws RuntimeException when no valid data was recorded, such as
        // right after start; the release below is then skipped.
        mMediaRecorder.stop();
        mStateListener.onLog("stopRecord()");
        releaseMediaRecorder();
    }

    void releaseMediaRecorder() {
        // Does nothing without a recorder, so it can follow stopRecord or a failed prepare.
        if (mMediaRecorder != null) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            mSetupListener.onMediaRecorderRelease();
        }
    }

    static class CamcorderProfileNotFoundException extends Exception {
        CamcorderProfileNotFoundException(String message) {
            super(message);
        }
    }

    interface OnMediaRecorderStateListener {
        void onLog(String message);

        void onError(MediaRecorder mr, int what, int extra);

        void onInfo(MediaRecorder mr, int what, int extra);
    }
}
