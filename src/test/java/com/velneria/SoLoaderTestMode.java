package com.velneria;

import com.facebook.soloader.SoLoader;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Under Robolectric there are no native libraries (ApplicationInfo.nativeLibraryDir is null), so SoLoader, which
 * Fresco starts from InstagoAppManager, is put in its own test mode before each application starts.
 */
public class SoLoaderTestMode implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        SoLoader.setInTestMode();
    }
}
