package com.zenmeno.instago;

import com.garsanex.dependencieslib.utils.LoadingUtils;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Robolectric makes a new application (and main looper) for every test in one JVM, while the older screens' loading
 * dialog is held by a static singleton: it is dropped before each application starts, as a new process would start
 * without one.
 */
public class LoadingReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Field loading = LoadingUtils.class.getDeclaredField("loading");
            loading.setAccessible(true);
            loading.set(LoadingUtils.getInstance(), null);
            LoadingUtils.isShow = false;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
