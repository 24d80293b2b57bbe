package com.velneria;

import android.os.Environment;

import com.facebook.soloader.SoLoader;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * What a device has and Robolectric lacks, set before each application starts: there are no native libraries
 * (ApplicationInfo.nativeLibraryDir is null), so SoLoader, which Fresco starts from InstagoAppManager, runs in its own
 * test mode; and there is a shared storage volume (Environment.isExternalStorageManager() reads the first one), mounted.
 */
public class DeviceEnvironment implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        SoLoader.setInTestMode();
        ShadowEnvironment.addExternalDir("emulated");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }
}
