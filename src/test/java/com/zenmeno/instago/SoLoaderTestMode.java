package com.zenmeno.instago;

import com.facebook.soloader.SoLoader;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Under Robolectric the application has no native library folder, so Fresco's SoLoader (set up by the older screens'
 * start, InstagoAppManager) would fail: before each application starts it is put in its test mode, loading nothing.
 */
public class SoLoaderTestMode implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        SoLoader.setInTestMode();
    }
}
