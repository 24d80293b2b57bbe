// Stand-in for AndroidX CameraX (not served by the registry; a camera device can't run here): only the members this app calls.
package androidx.camera.core;

/** The camera the use cases are bound to. */
public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
