// Stand-in for iFlytek MSC speech SDK (a device/service SDK that can't run here): only the members this app calls.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * There is no speech engine nor speaker here. Speaking starts (SUCCESS) and then, on the main
 * thread, reports its beginning and its completion with the error "no speech engine here".
 */
public class SpeechSynthesizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private SynthesizerListener listener;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener initListener) {
        final SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (initListener != null) {
            synthesizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return synthesizer;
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

    public int startSpeaking(String text, SynthesizerListener synthesizerListener) {
        listener = synthesizerListener;
        final SynthesizerListener session = synthesizerListener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (session != listener || session == null) {
                    return;
                }
                session.onSpeakBegin();
                listener = null;
                session.onCompleted(new SpeechError(SpeechError.NO_ENGINE, "no speech engine here"));
            }
        });
        return ErrorCode.SUCCESS;
    }

    public void stopSpeaking() {
        listener = null;
    }

    public void destroy() {
        listener = null;
    }
}
