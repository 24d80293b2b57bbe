// Stand-in for AndroidX CameraX (not served by the registry; a camera device can't run here): only the members this app calls.
package androidx.camera.core;

/** Lets the provider (another package) attach a camera to a use case. */
public final class UseCaseBinder {
    private UseCaseBinder() {
    }

    public static void bind(UseCase useCase, Camera camera) {
        useCase.boundCamera = camera;
    }
}
