/*
 * Checks that when the licence check fails, StManager.beautyFu leaves a planar YUV 4:2:0 frame
 * unchanged byte for byte.
 */
package com.solvotix.onetonechat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import com.sensetime.senseme.effects.Senseme;
import com.solvotix.echat.activity.main.livevideo.faceunity.StManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Beauty engine on the SenseTime stand-in: the licence check refuses, so call frames pass through unbeautified. */
@RunWith(RobolectricTestRunner.class)
public class BeautyEngineTest {

    @Test
    public void refusedLicenceLeavesFramesUnchanged() {
        assertFalse(Senseme.stCheckLicense(RuntimeEnvironment.getApplication()));

        int w = 4, h = 4;
        // 4 * 4 * 3 / 2 = 24 bytes: 16 for luma plus two 2x2 chroma planes, matching strides w,
        // w/2 and w/2.
        byte[] frame = new byte[w * h * 3 / 2];
        for (int i = 0; i < frame.length; i++) {
            // Multiplying by 7 gives a non-uniform pattern, so any in-place write shows; the byte
            // cast wraps values above 127.
            frame[i] = (byte) (i * 7);
        }
        // The copy is taken before the call because beautyFu works on the array in place.
        byte[] original = frame.clone();
        StManager.getInstance().beautyFu(frame, w, h, w, w / 2, w / 2, 0);

        assertArrayEquals(original, frame);
    }
}
