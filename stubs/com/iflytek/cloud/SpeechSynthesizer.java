package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for iFlytek MSC's cloud SpeechSynthesizer (not served): it plays no sound; startSpeaking
 * reports begin, progress through the text (about 10 characters a second) and completion with no
 * error (null, as on success) on the main thread, and stopSpeaking ends it without completion.
 */
public class SpeechSynthesizer {
    private static final long MS_PER_CHAR = 100;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        new Handler(Looper.getMainLooper()).post(() -> listener.onInit(0));
        return synthesizer;
    }

    /**
     * Accepts and ignores every parameter, so voice, speed and the like have no effect here,
     * unlike MSC, which applies them.
     */
    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        int length = text.length();
        handler.post(() -> {
            listener.onSpeakBegin();
            listener.onBufferProgress(100, 0, length, "");
        });
        for (int i = 1; i <= 10; i++) {
            int percent = i * 10;
            handler.postDelayed(() -> listener.onSpeakProgress(percent, 0, length * percent / 100), MS_PER_CHAR * length * i / 10);
        }
        handler.postDelayed(() -> listener.onCompleted(null), MS_PER_CHAR * length + 1);
        return 0;
    }

    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }
}
