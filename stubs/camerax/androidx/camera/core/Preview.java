// Stand-in for AndroidX CameraX (not served by the registry; a camera device can't run here): only the members this app calls.
package androidx.camera.core;

/** Camera preview: there is no sensor here, so the surface provider only receives the binding. */
public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    public interface SurfaceProvider {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
