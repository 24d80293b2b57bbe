// Stand-in for CameraX (camera-core, camera-lifecycle, camera-view; the served 1.5.x needs the camera2 backend, a camera and native code): only the members this app calls. A device stand-in: no camera is opened.
package androidx.camera.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * A bound camera: its torch state follows enableTorch.
 */
public class Camera implements CameraInfo, CameraControl {
    private final MutableLiveData<Integer> mTorchState = new MutableLiveData<>(TorchState.OFF);

    public CameraInfo getCameraInfo() {
        return this;
    }

    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public LiveData<Integer> getTorchState() {
        return mTorchState;
    }

    @Override
    public void enableTorch(boolean torch) {
        mTorchState.setValue(torch ? TorchState.ON : TorchState.OFF);
    }
}
