// Stand-in for CameraX (camera-core, camera-lifecycle, camera-view; the served 1.5.x needs the camera2 backend, a camera and native code): only the members this app calls. A device stand-in: no camera is opened.
package androidx.camera.core;

/**
 * A job bound to the camera: a preview or an image capture.
 */
public abstract class UseCase {
    private boolean mBound;

    /** Set by ProcessCameraProvider as it binds and unbinds the use case. */
    public void setBound(boolean bound) {
        mBound = bound;
    }

    boolean isBound() {
        return mBound;
    }
}
