// Stand-in for iFlytek MSC speech SDK (a device/service SDK that can't run here): only the members this app calls.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * There is no microphone nor speech engine here. A listening session starts (SUCCESS) and then,
 * on the main thread, reports its beginning, its end and the error "no speech engine here".
 */
public class SpeechRecognizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private RecognizerListener listener;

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
        final RecognizerListener session = recognizerListener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (session != listener || session == null) {
                    return;
                }
                session.onBeginOfSpeech();
                session.onEndOfSpeech();
                listener = null;
                session.onError(new SpeechError(SpeechError.NO_ENGINE, "no speech engine here"));
            }
        });
        return ErrorCode.SUCCESS;
    }

    public void cancel() {
        listener = null;
    }

    public boolean destroy() {
        listener = null;
        return true;
    }
}
