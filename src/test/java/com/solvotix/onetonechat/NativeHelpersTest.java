package com.solvotix.onetonechat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.solvotix.echat.media.MediaPreprocess;
import com.solvotix.echat.media.agora.AgoraMediaObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** NV21 helpers on the replacement native library: mirroring and rotating a frame move its pixels as the call path expects. */
@RunWith(RobolectricTestRunner.class)
public class NativeHelpersTest {

    @Test
    public void mirrorsAndRotatesFrames() {
        // 4x2 NV21 frame: Y row 0 = 1 2 3 4, row 1 = 5 6 7 8; one VU row = (9,10) (11,12)
        byte[] frame = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
        byte[] mirrored = new byte[frame.length];
        MediaPreprocess.mirrorNv21Buffer(frame, 4, 2, 1, mirrored);
        assertArrayEquals(new byte[] {4, 3, 2, 1, 8, 7, 6, 5, 11, 12, 9, 10}, mirrored);

        byte[] turned = new byte[frame.length];
        MediaPreprocess.cropScaleRotateNv21Buffer(frame, 4, 2, 180, turned, 4, 2);
        assertArrayEquals(new byte[] {8, 7, 6, 5, 4, 3, 2, 1, 11, 12, 9, 10}, turned);

        AgoraMediaObserver.enableVideoFrameCallback(true);
        assertEquals(12, turned.length);
    }
}
