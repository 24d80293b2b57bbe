// Stand-in for iFlytek MSC speech SDK (a device/service SDK that can't run here): only the members this app calls.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * There is no microphone nor speech engine here. A listening session starts (SUCCESS), reports on the
 * main thread that the recorder is ready, and then waits for what the user says: {@link #hear} (the
 * start command's step "say") ends it with that text as its last result; cancel or destroy end it.
 */
public class SpeechRecognizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private RecognizerListener listener;
    private static SpeechRecognizer listening;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener initListener) {
        final SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            recognizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return recognizer;
    }

    /** Sets one parameter; PARAMS with a null value clears them all. */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            parameters.clear();
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public int startListening(RecognizerListener recognizerListener) {
        listener = recognizerListener;
        listening = this;
        final RecognizerListener session = recognizerListener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (session == listener && session != null) {
                    session.onBeginOfSpeech();
                }
            }
        });
        return ErrorCode.SUCCESS;
    }

    /** What the microphone hears (the device's side, not the app's): the session listening now recognises it; false if none listens. */
    public static boolean hear(String text) {
        RecognizerListener session = listening == null ? null : listening.listener;
        if (session == null) {
            return false;
        }
        listening.listener = null;
        session.onEndOfSpeech();
        session.onResult(new RecognizerResult("{\"sn\":1,\"ls\":true,\"ws\":[{\"bg\":0,\"cw\":[{\"sc\":0,\"w\":"
                + org.json.JSONObject.quote(text) + "}]}]}"), true);
        return true;
    }

    public void cancel() {
        listener = null;
    }

    public boolean destroy() {
        listener = null;
        return true;
    }
}
