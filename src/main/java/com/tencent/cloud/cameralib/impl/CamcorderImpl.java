/*
 * Records front-camera video into a TextureView by pairing CameraHelper, which opens the camera
 * and starts the preview, with RecorderHelper, which drives MediaRecorder. init wires the
 * TextureView's surface callbacks: a new surface starts prepareAsync, a destroyed surface releases
 * camera and recorder, and a size change releases both and prepares again. Preparation runs on a
 * PrepareAsyncTask with a timeout. A release requested while that task runs is deferred through
 * mPendingRelease and mPendingPrepare until onPrepareTaskDone. Failures from every stage reach the
 * listener's onAnythingFailed.
 */
package com.tencent.cloud.cameralib.impl;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.tencent.cloud.cameralib.ICamcorder;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class CamcorderImpl implements ICamcorder {
    private static final String TAG = "CameraModelImpl";



    private TextureView mTextureView;
    private File mFile;

    private CameraHelper mCameraHelper;
    private RecorderHelper mRecorderHelper;
    private OnStateListener mOnStateListener;
    /**
     * The latest prepare task. While it exists and is not finished, prepareAsync starts nothing
     * new and surface releases are deferred.
     */
    private PrepareAsyncTask mRunningPrepareAsyncTask;
    private VideoFileHelper mFileHelper;
    /**
     * Set when a surface event asked for a release during a running prepare; onPrepareTaskDone
     * performs that release and clears the flag.
     */
    private boolean mPendingRelease;
    /**
     * Whether to prepare again after the deferred release, as after a size change or a surface
     * that came back.
     */
    private boolean mPendingPrepare;

    @Override
    public void init(TextureView textureView) {
        // Must run before the other methods, since the helpers, the file helper and the surface
        // callbacks are all created here.
        mTextureView = textureView;
        mFileHelper = new VideoFileHelper(textureView.getContext());

        mCameraHelper = new CameraHelper(new CameraHelper.Logger() {
            @Override
            public void onCameraHelperLog(String message) {
                CamcorderImpl.this.onLog("CameraHelper", message);
            }
        });

        // RecorderHelper is given the CameraHelper, whose OnMediaRecorderSetupListener methods
        // unlock the camera for a MediaRecorder and lock it again.
        mRecorderHelper = new RecorderHelper(mCameraHelper, new RecorderHelper.OnMediaRecorderStateListener() {

            @Override
            public void onLog(String message) {
                CamcorderImpl.this.onLog("MediaRecorder log", message);
            }

            @Override
            public void onError(MediaRecorder mr, int what, int extra) {
                // Only the recorder is released here; the camera is not released by this callback.
                mRecorderHelper.releaseMediaRecorder();

                RuntimeException e = new RuntimeException(
                        "MediaRecorder onError() called with: " + "mr = [" + mr + "], what = [" + what + "], extra = [" + extra + "]");
                onAnythingFailed(e);
            }

            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {
                CamcorderImpl.this.onLog("MediaRecorder info: ", "onInfo() called with: " + "mr = [" + mr + "], what = [" + what + "], " +
                        "extra = [" + extra + "]");
            }

        });

        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                onLog(TAG, "onSurfaceTextureAvailable() called with: " + "surface = [" + surface + "], width = [" +
                        width + "], height = [" + height + "]");
                // If a prepare is already running, this call only updates the pending-prepare
                // bookkeeping in prepareAsync.
                prepareAsync();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                onLog(TAG, "onSurfaceTextureDestroyed() called with: " + "surface = [" + surface + "]");
                // false: a destroyed surface is not prepared again after a deferred release.
                if (!deferReleaseIfPreparing(false)) {
                    mRecorderHelper.releaseMediaRecorder();
                    mCameraHelper.releaseCamera();
                }
                surface.release();
                // Returning true tells TextureView the surface is done with; it is also released
                // explicitly just above.
                return true;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                onLog(TAG, "onSurfaceTextureSizeChanged() called with: " + "surface = [" + surface + "], width = [" +
                        width + "], height = [" + height + "]");
                // true: after a deferred release the new size is prepared again; otherwise the
                // release and the new prepare happen right away.
                if (!deferReleaseIfPreparing(true)) {
                    mRecorderHelper.releaseMediaRecorder();
                    mCameraHelper.releaseCamera();

                    prepareAsync();
                }
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    @Override
    public void setOnStateListener(OnStateListener listener) {
        mOnStateListener = listener;
    }

    @Override
    public void prepareAsync() {
        // A finished task is replaced, never executed again, since an AsyncTask instance can run
        // only once.
        if (mRunningPrepareAsyncTask == null || mRunningPrepareAsyncTask.isFinish()) {
            mRunningPrepareAsyncTask = new PrepareAsyncTask(this, mOnStateListener);
            mRunningPrepareAsyncTask.execute();
        } else {
            // A surface back while a release waits for the running prepare is prepared after it.
            mPendingPrepare |= mPendingRelease;
            onLog(TAG, "prepareAsync(): already preparing, will ignore");
        }
    }

    @Override
    public void startRecord() {
        try {
            // On any failure, only the recorder is released before the error is reported; the
            // camera is not released here.
            mRecorderHelper.startRecord();
        } catch (Exception e) {
            mRecorderHelper.releaseMediaRecorder();
            onAnythingFailed(e);
        }
    }

    @Override
    public void stopRecord() {
        try {
            mRecorderHelper.stopRecord();
        } catch (Exception e) {
            mRecorderHelper.releaseMediaRecorder();
            onAnythingFailed(e);
        }
    }

    @Override
    public File getVideoFile() {
        return mFile;
    }

    private void prepareCamera() throws IOException, RuntimeException, CameraHelper.TextureViewNotAvailableException,
            CameraHelper.CameraNotFoundException {
        // Always the front-facing camera; CameraHelper returns at once if a camera is already
        // prepared.
        mCameraHelper.prepareCamera(Camera.CameraInfo.CAMERA_FACING_FRONT, mTextureView);
    }

    private void prepareRecorder() throws SecurityException, IOException, IllegalStateException,
            RecorderHelper.CamcorderProfileNotFoundException {
        // Must follow prepareCamera, because the recorder size and camera id come from its prepare
        // result, which is null until then. mFile is replaced on each prepare, so getVideoFile
        // returns the file of the latest one.
        mFile = mFileHelper.prepare();

        CameraHelper.CameraPrepareResult cameraPrepareResult = mCameraHelper.getPrepareResult();
        mRecorderHelper.prepareMediaRecorder(mFile,
                cameraPrepareResult.videoWidth,
                cameraPrepareResult.videoHeight,
                cameraPrepareResult.cameraId);
    }

    private boolean deferReleaseIfPreparing(boolean prepareAgain) {
        // A running prepare owns the camera until it finishes, so the release waits for it.
        if (mRunningPrepareAsyncTask == null || mRunningPrepareAsyncTask.isFinish()) {
            return false;
        }
        mPendingRelease = true;
        mPendingPrepare = prepareAgain;
        return true;
    }

    /**
     * Runs on the main thread when the task ends either way, after isFinish is set. A cancelled,
     * timed-out task releases both helpers; a completed one releases them only if a surface event
     * asked for it meanwhile. The pending prepare starts after mPendingRelease is cleared and is
     * accepted because the task is already finished.
     */
    private void onPrepareTaskDone(boolean cancelled) {
        if (cancelled || mPendingRelease) {
            mRecorderHelper.releaseMediaRecorder();
            mCameraHelper.releaseCamera();
        }
        mPendingRelease = false;
        if (mPendingPrepare) {
            mPendingPrepare = false;
            prepareAsync();
        }
    }

    private void onLog(String tag, String message) {
        if (mOnStateListener != null) {
            mOnStateListener.onLog(tag, message);
        }
    }

    private void onAnythingFailed(Exception e) {
        if (mOnStateListener != null) {
            mOnStateListener.onAnythingFailed(e);
        }
    }

    /**
     * 尝试打开相机&录像机，失败时回调onAnythingFailed。
     */
    private static class PrepareAsyncTask extends AsyncTask<Void, Void, Void>{
        /**
         * Milliseconds after onPreExecute before an unfinished task is cancelled.
         */
        private static final int TIMEOUT = 5000;
        /**
         * Weak references, so a pending task keeps neither the camcorder nor the listener
         * reachable. A cleared camcorder makes doInBackground record a NullPointerException.
         */
        private WeakReference<CamcorderImpl> mCamcorderWeakReference;
        private WeakReference<OnStateListener> mOnPrepareListenerWeakReference;

        private Exception mExceptionDuringDoInBackground;
        private volatile boolean isFinish = false;//执行完成的标记位，包括：1.成功，2.各种失败。 之所以不用getStatus == FINISHED，是应为有多个状态都标记为完成了。

        /**
         * Set once the camera is open, so onCancelled can tell a camera timeout from a recorder
         * timeout.
         */
        private volatile boolean mIsCameraPrepared = false;


        PrepareAsyncTask(CamcorderImpl camcorder, OnStateListener onStateListener) {
            mCamcorderWeakReference = new WeakReference<>(camcorder);
            mOnPrepareListenerWeakReference = new WeakReference<>(onStateListener);
        }

        @Override
        protected void onPreExecute() {
            // The timer runs on the main looper. cancel(true) interrupts the worker and makes
            // AsyncTask call onCancelled instead of onPostExecute. The runnable is never removed:
            // it still fires after a success but then does nothing.
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (!isFinish) {
                        cancel(true);
                    }
                }
            };
            handler.postDelayed(runnable, TIMEOUT);
        }

        @Override
        protected Void doInBackground(Void... params) {
            CamcorderImpl camcorder = mCamcorderWeakReference.get();
            if (camcorder == null) {
                mExceptionDuringDoInBackground = new NullPointerException("CamcorderImpl null !!");
                return null;
            }

            try {
                camcorder.prepareCamera();
            } catch (Exception e) {
                // Each stage frees only what it opened, then stores the error for the main-thread
                // callback.
                camcorder.mCameraHelper.releaseCamera();
                mExceptionDuringDoInBackground = e;
                return null;
            }

            mIsCameraPrepared = true;

            try {
                camcorder.prepareRecorder();
            } catch (Exception e) {
                camcorder.mRecorderHelper.releaseMediaRecorder();
                mExceptionDuringDoInBackground = e;
                return null;
            }

            // Set here as well as in onPostExecute, so the timeout cannot cancel a task whose work
            // is done while its result is still being posted.
            isFinish = true;
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            isFinish = true;
            CamcorderImpl camcorder = mCamcorderWeakReference.get();
            if (camcorder != null) {
                camcorder.onPrepareTaskDone(false);
            }

            OnStateListener onPrepareListener = mOnPrepareListenerWeakReference.get();
            if (onPrepareListener != null) {
                // Success is reported only when no stage stored an exception; onPrepareTaskDone
                // has already run by this point.
                if (mExceptionDuringDoInBackground == null) {
                    onPrepareListener.onCamcorderPrepared();
                } else {
                    onPrepareListener.onAnythingFailed(mExceptionDuringDoInBackground);
                }
            }
        }

        @Override
        protected void onCancelled(Void aVoid) {
            isFinish = true;
            CamcorderImpl camcorder = mCamcorderWeakReference.get();
            if (camcorder != null) {
                camcorder.onPrepareTaskDone(true);
            }

            OnStateListener onPrepareListener = mOnPrepareListenerWeakReference.get();
            if (onPrepareListener != null) {
                // No stored exception means the timeout cancelled the task, and mIsCameraPrepared
                // picks which stage ran too long.
                if (mExceptionDuringDoInBackground == null) {
                    //prepare超时
                    Exception exception;
                    if (mIsCameraPrepared) {
                        exception = new PrepareRecorderTimeoutException("Prepare Recorder Timeout!");
                    } else {
                        exception = new PrepareCameraTimeoutException("Prepare Camera Timeout!");
                    }
                    onPrepareListener.onAnythingFailed(exception);
                } else {
                    onPrepareListener.onAnythingFailed(mExceptionDuringDoInBackground);
                }
            }
        }

        boolean isFinish() {
            return isFinish;
        }
    }

    /**
     * Implemented by CameraHelper to unlock its camera for a MediaRecorder and to lock it back
     * when the recorder is released.
     */
    interface OnMediaRecorderSetupListener {

        void onMediaRecorderBindCamera(MediaRecorder mediaRecorder);

        void onMediaRecorderRelease();
    }

}
