/*
 * Feeds a hand-built I420 frame to AgoraMediaObserver.onCaptureVideoFrame while beauty is on. The
 * WorkerThread frame callback must get it exactly once, with width, height and rotation, and the
 * frame bytes must come back unchanged. After endBeauty, a newly set callback must not be called.
 * The 200 ms sleeps give startBeauty and endBeauty time to take effect before frames are sent.
 */
package com.solvotix.common.component.agora;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.Utils;
import com.solvotix.echat.media.agora.AgoraMediaObserver;
import com.solvotix.fxloglib.core.FxLogConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The beauty hook on raw Agora capture frames (video chat, frame capture): while beauty is on,
 * each captured frame goes through the beauty engine (SenseTime refuses its licence here, so the
 * pixels stay) and on to the frame callback once (even after a second start) with its size, stride
 * padding untouched; after endBeauty frames no longer reach it.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyHookTest {

    @Test
    public void framesPassTheHookWhileBeautyIsOn() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        FxLogConfig.with(RuntimeEnvironment.getApplication()).logIsLoadLib(false).logIsOpenWriteDisk(false);
        List<String> frames = new CopyOnWriteArrayList<>();
        WorkerThread worker = WorkerThread.getInstance();
        worker.setOnVideoDataCallBacks((data, w, h, rotation) -> frames.add(w + "x" + h + "@" + rotation));
        // the waiting screen and then the call screen each start beauty: a frame still arrives once
        worker.startBeauty();
        // The second start must not add a second path to the callback; the single "4x2@90" entry
        // below proves it.
        worker.startBeauty();
        Thread.sleep(200);

        // a 4x2 I420 frame with strides 6/3/3: padding bytes are 9
        byte[] frame = {1, 2, 3, 4, 9, 9, 5, 6, 7, 8, 9, 9, 10, 11, 9, 12, 13, 9};
        // Y has 2 rows of stride 6 (12 bytes) and U and V have one row of stride 3 each (3 bytes
        // each), 18 bytes in all; the clone keeps the input for the byte comparison.
        byte[] sent = frame.clone();
        // Width 4 and height 2, strides 6, 3 and 3, and rotation 90, which comes back in the
        // callback as "4x2@90".
        AgoraMediaObserver.onCaptureVideoFrame(frame, 4, 2, 6, 3, 3, 90, 0);
        assertEquals(List.of("4x2@90"), frames);
        assertArrayEquals(sent, frame);

        worker.endBeauty();
        Thread.sleep(200);
        // A new callback replaces the old one, so any later frame would add "after end"; the size
        // staying at 1 shows no frame got through.
        worker.setOnVideoDataCallBacks((data, w, h, rotation) -> frames.add("after end"));
        AgoraMediaObserver.onCaptureVideoFrame(frame, 4, 2, 6, 3, 3, 90, 0);
        assertEquals(1, frames.size());
    }
}
