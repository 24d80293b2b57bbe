// Stand-in for SenseTime SenseID silent liveness SDK (a device/service SDK that can't run here): only the members this app calls.
package com.sensetime.senseid.sdk.liveness.silent.common.type;

public enum PixelFormat {
    NV21
}
