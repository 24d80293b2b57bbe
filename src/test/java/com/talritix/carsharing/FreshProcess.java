package com.talritix.carsharing;

import android.os.Environment;

import com.facebook.soloader.SoLoader;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.renvenix.golo3.tools.Utils;

import org.koin.core.context.GlobalContext;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Robolectric makes a new application (and main looper) for every test in one JVM, where a device starts a new process:
 * before each application starts, this gives it what a new process on a device would find.
 * - Koin's context is static: it is stopped, so that AppApplication starts Koin once per test, as once per process.
 * - What a device has and Robolectric lacks: there are no native libraries (ApplicationInfo.nativeLibraryDir is null),
 *   so SoLoader, which Fresco starts from InstagoAppManager, runs in its own test mode; and there is a shared storage
 *   volume (Environment.isExternalStorageManager() reads the first one), mounted.
 * - The older screens' loading dialog is held by a static singleton: it is dropped.
 * - The click guards kept in statics: ButterKnife's click debounce is re-enabled by a runnable on the main looper, which
 *   a test that ends right after a click never runs; golo3's double-tap guard keeps the time of the last tap (taps
 *   within 500 ms of real time are dropped).
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        GlobalContext.INSTANCE.stopKoin();
        SoLoader.setInTestMode();
        ShadowEnvironment.addExternalDir("emulated");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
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
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
