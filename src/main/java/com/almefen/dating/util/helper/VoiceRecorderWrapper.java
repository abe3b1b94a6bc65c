/*
 * Wraps one g_2 object chosen at construction from a d_2 value and forwards start and callback
 * calls to it. The constructor must pick the object before startRecording or setRecordCallback can
 * be used.
 */
package com.almefen.dating.util.helper;

import cn.qssq666.voiceutil.a.d_2;
import cn.qssq666.voiceutil.a.f_2;
import cn.qssq666.voiceutil.a.g_2;

public class VoiceRecorderWrapper {
    private g_2 encoder = null;

    public VoiceRecorderWrapper(d_2 encodeType) {
        d_2 defaultType = d_2.MP3;
        // Each named constant calls a different f_2 factory, and any other value gets the same one
        // as MP3. A null argument makes the switch throw NullPointerException.
        switch (encodeType) {
            case AAC:
                encoder = f_2.a();
                break;
            case WAV:
                encoder = f_2.d();
                break;
            case MP3:
                encoder = f_2.c();
                break;
            case WAV_TO_MP3:
                encoder = f_2.e();
                break;
            case AMR:
                encoder = f_2.b();
                break;
            default:
                encoder = f_2.c();
                break;
        }
    }

    public g_2 getEncoder() {
        return encoder;
    }

    /**
     * Exceptions from the wrapped call reach the caller, including the declared IOException.
     */
    public void startRecording(g_2.b_2 encodeMethod) throws java.io.IOException {
        encoder.a(encodeMethod);
    }

    /**
     * Forwards the callback to the wrapped object's b method.
     */
    public void setRecordCallback(g_2.a_2 encodeMethod) {
        encoder.b(encodeMethod);
    }
}
