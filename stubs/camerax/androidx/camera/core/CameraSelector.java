// Stand-in for CameraX (camera-core, camera-lifecycle, camera-view; the served 1.5.x needs the camera2 backend, a camera and native code): only the members this app calls. A device stand-in: no camera is opened.
package androidx.camera.core;

public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    private final int mLensFacing;

    private CameraSelector(int lensFacing) {
        mLensFacing = lensFacing;
    }


    public static final class Builder {
        private int mLensFacing = LENS_FACING_BACK;

        public Builder requireLensFacing(int lensFacing) {
            mLensFacing = lensFacing;
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector(mLensFacing);
        }
    }
}
