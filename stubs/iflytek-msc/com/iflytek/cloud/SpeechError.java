// Stand-in for iFlytek MSC speech SDK (a device/service SDK that can't run here): only the members this app calls.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    /** Code reported when no speech engine can run. */
    static final int NO_ENGINE = 20999;

    private final int errorCode;
    private final String description;

    SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
        this.description = description;
    }

    /** The description, with the code appended when asked. */
    public String getPlainDescription(boolean withCode) {
        return withCode ? description + "(错误码:" + errorCode + ")" : description;
    }
}
