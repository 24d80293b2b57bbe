// Stand-in for CameraX (camera-core, camera-lifecycle, camera-view; the served 1.5.x needs the camera2 backend, a camera and native code): only the members this app calls. A device stand-in: no camera is opened.
package androidx.camera.core;

/**
 * The live picture of the camera, shown by the surface provider's view.
 */
public final class Preview extends UseCase {
    private SurfaceProvider mSurfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        mSurfaceProvider = surfaceProvider;
    }

    /** Where the preview draws; a PreviewView gives one. */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
