// Stand-in for CameraX (camera-core, camera-lifecycle, camera-view; the served 1.5.x needs the camera2 backend, a camera and native code): only the members this app calls. A device stand-in: no camera is opened.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    /** TorchState.ON or TorchState.OFF, updated as the torch is switched. */
    LiveData<Integer> getTorchState();
}
