/*
 * Grants camera, audio and storage permissions up front, opens the main screen and taps the centre
 * live button. It then scans the recorded started intents for one aimed at LiveHostActivity.
 */
package com.solvotix.lovebirds;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.solvalio.live.host.LiveHostActivity;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starting a broadcast from the main screen's centre button. */
@RunWith(RobolectricTestRunner.class)
public class LiveStartTest extends AppTestBase {
    @Test
    public void liveStartButtonOpensTheHostScreen() {
        // Puts computation-scheduler timers on the main looper so their UI work runs on this
        // thread during idle(1).
        timersOnMainLooper();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = openMain();
        main.findViewById(R.id.iv_live_start).performClick();
        idle(1);
        Intent next = shadowOf(main).getNextStartedActivity();
        // Other activities can be started first, and intents with no component are skipped too.
        // The loop ends with null if none matches, which the assertion catches.
        while (next != null && (next.getComponent() == null
                || !LiveHostActivity.class.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(next);
    }
}
