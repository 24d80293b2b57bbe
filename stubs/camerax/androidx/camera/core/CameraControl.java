// Stand-in for CameraX (camera-core, camera-lifecycle, camera-view; the served 1.5.x needs the camera2 backend, a camera and native code): only the members this app calls. A device stand-in: no camera is opened.
package androidx.camera.core;

public interface CameraControl {
    void enableTorch(boolean torch);
}
