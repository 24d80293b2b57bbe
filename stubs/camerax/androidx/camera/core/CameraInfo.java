// Stand-in for AndroidX CameraX (not served by the registry; a camera device can't run here): only the members this app calls.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    /** {@link TorchState#ON} or {@link TorchState#OFF}. */
    LiveData<Integer> getTorchState();
}
