// Stand-in for SenseTime SenseID silent liveness SDK (a device/service SDK that can't run here): only the members this app calls.
package com.sensetime.senseid.sdk.liveness.silent.common.type;

/** Outcome of a liveness session. The stand-in's licence check never passes. */
public enum ResultCode {
    OK,
    LICENSE_INVALID
}
