/*
 * Starts and stops the device's repeating vibration through the system vibrator service. A device
 * without a vibrator is skipped.
 */
package com.solvotix.common.component.media;

import android.content.Context;
import android.os.Vibrator;

import com.blankj.utilcode.util.Utils;

/**
 * The ringing vibration of an incoming call: on 1 s, off 1 s, until cancel.
 */
public class VibratorManager {

    private static final VibratorManager INSTANCE = new VibratorManager();

    public static VibratorManager getInstance() {
        return INSTANCE;
    }

    private Vibrator vibrator() {
        return (Vibrator) Utils.getApp().getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void vibratorRepeat() {
        Vibrator vibrator = vibrator();
        if (vibrator != null && vibrator.hasVibrator()) {
            // The pattern is wait 0, buzz 1000 ms, pause 1000 ms. Repeat index 1 loops from the
            // buzz, so the cycle is on 1 s, off 1 s until cancel.
            vibrator.vibrate(new long[]{0, 1000, 1000}, 1);
        }
    }

    public void cancel() {
        Vibrator vibrator = vibrator();
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
