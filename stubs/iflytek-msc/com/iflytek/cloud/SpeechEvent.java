// Stand-in for iFlytek MSC speech SDK (a device/service SDK that can't run here): only the members this app calls.
package com.iflytek.cloud;

public class SpeechEvent {
    public static final String KEY_EVENT_SESSION_ID = "session_id";
}
