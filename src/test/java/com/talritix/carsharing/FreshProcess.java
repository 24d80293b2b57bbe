package com.talritix.carsharing;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Environment;
import android.view.TextureView;

import com.bumptech.glide.Glide;
import com.facebook.soloader.SoLoader;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.renvenix.golo3.six.utils.TimerTaskUtils;
import com.renvenix.golo3.tools.Utils;

import org.koin.core.context.GlobalContext;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowTextureView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Robolectric makes a new application (and main looper) for every test in one JVM, where a device starts a new process:
 * before each application starts, this gives it what a new process on a device would find.
 * - Koin's context is static: it is stopped, so that AppApplication starts Koin once per test, as once per process.
 * - What a device has and Robolectric lacks: there are no native libraries (ApplicationInfo.nativeLibraryDir is null),
 *   so SoLoader, which Fresco starts from InstagoAppManager, runs in its own test mode; and there is a shared storage
 *   volume (Environment.isExternalStorageManager() reads the first one), mounted; a back camera (0) and a front
 *   camera (1) that records 480p; with the shadows below (robolectric.properties) a TextureView shown has its surface,
 *   and a recording stopped leaves its file.
 * - The older screens' loading dialog is held by a static singleton: it is dropped.
 * - The click guards kept in statics: ButterKnife's click debounce is re-enabled by a runnable on the main looper, which
 *   a test that ends right after a click never runs; golo3's double-tap guard keeps the time of the last tap (taps
 *   within 500 ms of real time are dropped).
 * - The file providers' roots are kept in a static cache from the test that first used them, while each test has its
 *   own external storage directory: the cache is emptied.
 * - Work of the last test's screens that goes on on other threads and then posts to the main looper (which every test
 *   in a sandbox shares): golo3's countdown timers (TimerTaskUtils) are stopped, and Glide's image loads and the
 *   network answers still running are waited for, so that what they post is dropped with the looper's queue. Posted later, while Robolectric makes
 *   the new application (it runs the main looper before it sets the new ActivityThread), it would redraw an old screen
 *   with no application there (NullPointerException in ActivityThread.currentApplication()).
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        GlobalContext.INSTANCE.stopKoin();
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
        try {
            Field loading = LoadingUtils.class.getDeclaredField("loading");
            loading.setAccessible(true);
            loading.set(LoadingUtils.getInstance(), null);
            LoadingUtils.isShow = false;
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field lastClick = Utils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0L);
            Field timers = TimerTaskUtils.class.getDeclaredField("timers");
            timers.setAccessible(true);
            for (Object tag : ((java.util.Map<?, ?>) timers.get(null)).keySet().toArray()) TimerTaskUtils.stopTimer((String) tag);
            Field glide = Glide.class.getDeclaredField("glide");
            glide.setAccessible(true);
            if (glide.get(null) != null) waitForImageLoads((Glide) glide.get(null));
            waitForAnswersInFlight();
            for (String provider : new String[]{"android.support.v4.content.FileProvider", "androidx.core.content.FileProvider"}) {
                Field cache = Class.forName(provider).getDeclaredField("sCache");
                cache.setAccessible(true);
                ((java.util.Map<?, ?>) cache.get(null)).clear();
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void waitForImageLoads(Glide glide) throws ReflectiveOperationException, InterruptedException {
        Object engine = field(glide, "engine");
        Object jobs = field(engine, "engineJobFactory");
        ThreadPoolExecutor disk = (ThreadPoolExecutor) field(jobs, "diskCacheService");
        ThreadPoolExecutor source = (ThreadPoolExecutor) field(jobs, "sourceService");
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            if (disk.getActiveCount() == 0 && disk.getQueue().isEmpty() && source.getActiveCount() == 0 && source.getQueue().isEmpty()) return;
        }
        throw new IllegalStateException("Glide's image loads of the last test did not end");
    }

    /** Waits (at most 5 s) while a thread is in an OkHttp call made with enqueue: its answer posts to the main looper. */
    private static void waitForAnswersInFlight() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            boolean inFlight = false;
            for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
                for (StackTraceElement frame : stack) inFlight |= frame.getClassName().endsWith("RealCall$AsyncCall");
            }
            if (!inFlight) return;
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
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
