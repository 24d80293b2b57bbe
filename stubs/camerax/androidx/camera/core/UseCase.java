// Stand-in for AndroidX CameraX (not served by the registry; a camera device can't run here): only the members this app calls.
package androidx.camera.core;

/** A use case bound to the camera: preview or image capture. */
public abstract class UseCase {
    Camera boundCamera;
}
