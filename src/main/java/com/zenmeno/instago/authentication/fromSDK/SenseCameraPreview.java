/*
 * Hosts a SurfaceView that fills this layout and starts a SenseCamera on it. Starting needs two
 * events, in either order: a start(camera) call and the creation of the surface. startIfReady runs
 * after each one and opens the camera only once both have happened. A failed start is reported
 * through StartListener.onFail instead of being thrown. convertViewRectToPicture maps a region
 * given in this view's coordinates onto the camera frame.
 */
package com.zenmeno.instago.authentication.fromSDK;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * Shows the liveness camera's preview. The camera starts once both start(camera) was called and
 * the surface exists; a failure goes to the StartListener.
 */
public class SenseCameraPreview extends FrameLayout {

    public interface StartListener {
        void onFail();
    }

    private final SurfaceView mSurfaceView;
    private SenseCamera mCamera;
    private StartListener mStartListener;
    /**
     * Set by start and cleared after one attempt, so a surface created again later does not
     * restart the camera unless start is called again.
     */
    private boolean mStartRequested;
    private boolean mSurfaceAvailable;

    public SenseCameraPreview(Context context) {
        this(context, null);
    }

    public SenseCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceAvailable = true;
                startIfReady();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The camera is not stopped here; callers stop it through stop or release.
                mSurfaceAvailable = false;
            }
        });
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setStartListener(StartListener listener) {
        mStartListener = listener;
    }

    public void start(SenseCamera camera) {
        mCamera = camera;
        mStartRequested = true;
        startIfReady();
    }

    public void stop() {
        if (mCamera != null) {
            mCamera.stop();
        }
    }

    public void release() {
        stop();
        mCamera = null;
        mStartRequested = false;
    }

    private void startIfReady() {
        if (!mStartRequested || !mSurfaceAvailable || mCamera == null) {
            return;
        }
        try {
            mCamera.start(mSurfaceView.getHolder());
            mStartRequested = false;
        } catch (Exception e) {
            // Cleared on failure as well, so one start call yields at most one onFail.
            mStartRequested = false;
            if (mStartListener != null) {
                mStartListener.onFail();
            }
        }
    }

    /**
     * Maps a rectangle in this view's coordinates onto the camera picture, which is shown scaled
     * to fill the view (width and height swapped when the picture is rotated a quarter turn).
     */
    public Rect convertViewRectToPicture(Rect viewRect) {
        // Before layout the view size is 0, and the scales below would divide by it; in that case
        // the rect is returned as an unscaled copy.
        if (mCamera == null || getWidth() == 0 || getHeight() == 0) {
            return new Rect(viewRect);
        }
        Size size = mCamera.getPreviewSize();
        // For example, a 640x480 preview at 90 degrees is a 480x640 picture. On a 1080x1440 view
        // both scales are 480/1080, so (270, 360, 810, 1080) maps to (120, 160, 360, 480). The int
        // casts truncate.
        boolean quarter = mCamera.getRotationDegrees() % 180 != 0;
        int pictureWidth = quarter ? size.getHeight() : size.getWidth();
        int pictureHeight = quarter ? size.getWidth() : size.getHeight();
        float scaleX = (float) pictureWidth / getWidth();
        float scaleY = (float) pictureHeight / getHeight();
        return new Rect((int) (viewRect.left * scaleX), (int) (viewRect.top * scaleY),
                (int) (viewRect.right * scaleX), (int) (viewRect.bottom * scaleY));
    }
}
