/*
 * Plays one short beep on the notification stream through the single shared instance; a device
 * that cannot make the tone stays silent.
 */
package com.solvotix.common.component.media;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * A short notification beep (new message while in a call).
 */
public class AudioRingManager {

    private static final AudioRingManager INSTANCE = new AudioRingManager();

    public static AudioRingManager getInstance() {
        return INSTANCE;
    }

    public void sound() {
        try {
            // The tone is at volume 80 of 100 and lasts 150 ms; a ToneGenerator that cannot be
            // created throws a RuntimeException, which is caught below.
            ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        } catch (RuntimeException e) {
            // no audio output
        }
    }
}
