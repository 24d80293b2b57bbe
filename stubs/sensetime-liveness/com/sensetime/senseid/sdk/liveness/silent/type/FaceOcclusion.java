// Stand-in for SenseTime SenseID silent liveness SDK (a device/service SDK that can't run here): only the members this app calls.
package com.sensetime.senseid.sdk.liveness.silent.type;

/** Which parts of the face are covered (2 means covered). The stand-in never detects a face. */
public class FaceOcclusion {
    private int browOcclusionState;
    private int eyeOcclusionState;
    private int noseOcclusionState;
    private int mouthOcclusionState;

    public int getBrowOcclusionState() {
        return browOcclusionState;
    }

    public int getEyeOcclusionState() {
        return eyeOcclusionState;
    }

    public int getNoseOcclusionState() {
        return noseOcclusionState;
    }

    public int getMouthOcclusionState() {
        return mouthOcclusionState;
    }
}
