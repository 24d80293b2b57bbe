// Stand-in for AndroidX CameraX (not served by the registry; a camera device can't run here): only the members this app calls.
package androidx.camera.core;

public interface CameraControl {
    /** Switches the torch; the new state is published through CameraInfo.getTorchState(). */
    void enableTorch(boolean torch);
}
