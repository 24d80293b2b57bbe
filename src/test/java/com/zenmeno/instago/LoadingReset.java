package com.zenmeno.instago;

import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.renvenix.golo3.tools.Utils;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Robolectric makes a new application (and main looper) for every test in one JVM, while the older screens' loading
 * dialog is held by a static singleton: it is dropped before each application starts, as a new process would start
 * without one. Likewise the click guards kept in statics: ButterKnife's click debounce is re-enabled by a runnable on the
 * main looper, which a test that ends right after a click never runs; golo3's double-tap guard keeps the time of the
 * last tap (taps within 500 ms of real time are dropped).
 */
public class LoadingReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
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
