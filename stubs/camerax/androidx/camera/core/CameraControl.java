// Stand-in for CameraX (camera-core, camera-lifecycle, camera-view; not served by the registry): only the members this app calls. A device stand-in: no camera is opened.
package androidx.camera.core;

public interface CameraControl {
    void enableTorch(boolean torch);
}
