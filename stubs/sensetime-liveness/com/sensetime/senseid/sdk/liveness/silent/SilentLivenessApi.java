// Stand-in for SenseTime SenseID silent liveness SDK (a device/service SDK that can't run here): only the members this app calls.
package com.sensetime.senseid.sdk.liveness.silent;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import com.sensetime.senseid.sdk.liveness.silent.common.type.PixelFormat;
import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;

/**
 * No liveness engine runs here and its licence check is not passed: init answers, on the main
 * thread, onError(LICENSE_INVALID) instead of onInitialized, and a frame fed in anyway ends the
 * session with onDetectOver(LICENSE_INVALID).
 */
public class SilentLivenessApi {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static OnLivenessListener listener;

    public static void init(Context context, String licensePath, String modelPath, final OnLivenessListener livenessListener) {
        listener = livenessListener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == livenessListener && livenessListener != null) {
                    livenessListener.onError(ResultCode.LICENSE_INVALID);
                }
            }
        });
    }

    public static void setFaceDistanceRate(float min, float max) {
    }

    public static void inputData(byte[] data, PixelFormat format, Size previewSize, Rect detectRect,
                                 boolean frontCamera, int orientation) {
        final OnLivenessListener target = listener;
        listener = null;
        if (target != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    target.onDetectOver(ResultCode.LICENSE_INVALID, null, null, null);
                }
            });
        }
    }

    public static void cancel() {
        listener = null;
    }
}
