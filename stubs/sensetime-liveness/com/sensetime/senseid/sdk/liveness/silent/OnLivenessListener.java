// Stand-in for SenseTime SenseID silent liveness SDK (a device/service SDK that can't run here): only the members this app calls.
package com.sensetime.senseid.sdk.liveness.silent;

import android.graphics.Rect;

import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.silent.type.FaceOcclusion;

import java.util.List;

public interface OnLivenessListener {
    void onInitialized();

    void onStatusUpdate(int status, FaceOcclusion occlusion, int messageData);

    void onError(ResultCode resultCode);

    void onDetectOver(ResultCode resultCode, byte[] livenessIds, List images, Rect rect);
}
