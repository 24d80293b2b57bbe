package com.zenmeno.instago.authentication.fromSDK;

import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;

/**
 * Turns the liveness SDK's result into the screen's message number (FaceCheckActivity
 * showErrorMessage): 0 cancelled, 1 passed, 2 no camera permission, 4 licence file missing,
 * 5 wrong state, 6 licence expired, 7 licence for another package, 8 licence invalid, 9 timeout,
 * 10 model invalid, 11 model file missing, 12 api key, 14 server, 15 detection failed,
 * 20 network timeout, 21 invalid arguments, -1 anything else.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static int convertResultCode(ResultCode resultCode) {
        if (resultCode == null) {
            return -1;
        }
        if (resultCode == ResultCode.OK) {
            return 1;
        }
        String name = resultCode.name();
        if (name.contains("CANCEL")) {
            return 0;
        }
        if (name.contains("PERMISSION")) {
            return 2;
        }
        if (name.contains("LICENSE")) {
            if (name.contains("NOT_FOUND")) {
                return 4;
            }
            if (name.contains("EXPIRE")) {
                return 6;
            }
            if (name.contains("PACKAGE") || name.contains("BUNDLE")) {
                return 7;
            }
            return 8;
        }
        if (name.contains("MODEL")) {
            return name.contains("NOT_FOUND") ? 11 : 10;
        }
        if (name.contains("STATE")) {
            return 5;
        }
        if (name.contains("NETWORK")) {
            return 20;
        }
        if (name.contains("TIMEOUT")) {
            return 9;
        }
        if (name.contains("API_KEY")) {
            return 12;
        }
        if (name.contains("SERVER")) {
            return 14;
        }
        if (name.contains("ARGUMENT")) {
            return 21;
        }
        if (name.contains("FAIL") || name.contains("HACK") || name.contains("NO_FACE")) {
            return 15;
        }
        return -1;
    }
}
