package com.velneria;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Environment;
import android.view.TextureView;

import com.facebook.soloader.SoLoader;

import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowTextureView;

/**
 * What a device has and Robolectric lacks, set before each application starts: there are no native libraries
 * (ApplicationInfo.nativeLibraryDir is null), so SoLoader, which Fresco starts from InstagoAppManager, runs in its own
 * test mode; and there is a shared storage volume (Environment.isExternalStorageManager() reads the first one), mounted.
 * A back camera (0) and a front camera (1) that records 480p; with the shadows below (robolectric.properties) a
 * TextureView shown has its surface, and a recording stopped leaves its file.
 */
public class DeviceEnvironment implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        SoLoader.setInTestMode();
        ShadowEnvironment.addExternalDir("emulated");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            info.orientation = id == 0 ? 90 : 270;
            ShadowCamera.addCameraInfo(id, info);
        }
        ShadowCamcorderProfile.addProfile(1, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_480P,
                MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 2000000, 30, 640, 480,
                MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
    }

    /** A TextureView attached to a window has its surface (Robolectric draws no hardware layer to make one). */
    @Implements(TextureView.class)
    public static class DeviceTextureView extends ShadowTextureView {
        @RealObject
        private TextureView view;
        private SurfaceTexture surface;

        @Implementation
        protected boolean isAvailable() {
            return view.isAttachedToWindow();
        }

        @Implementation
        protected SurfaceTexture getSurfaceTexture() {
            if (surface == null && isAvailable()) surface = new SurfaceTexture(0);
            return surface;
        }
    }

    /** A recording stopped leaves its (empty) video file, as the device's recorder writes one. */
    @Implements(MediaRecorder.class)
    public static class DeviceMediaRecorder extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            super.stop();
            try {
                new FileOutputStream(getOutputPath()).close();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
