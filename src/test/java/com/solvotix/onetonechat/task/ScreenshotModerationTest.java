/*
 * Sets up the logging and config the capture path needs, turns moderation on through server config
 * keys, and opens a paid call so TakePhotoTask has a sid to report. The task is hooked to
 * WorkerThread's frame callback, started as at the chat's start, and fed one synthetic frame
 * through AgoraMediaObserver. The upload and report happen on background threads in real time, so
 * the test polls the stub's screenshots list for about five seconds. It then matches the reported
 * picture id to the object stored in the OSS stub and decodes it.
 */
package com.solvotix.onetonechat.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.agora.WorkerThread;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.echat.media.agora.AgoraMediaObserver;
import com.solvotix.fxloglib.core.FxLogConfig;
import com.solvotix.onetonechat.CallTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import io.reactivex.plugins.RxJavaPlugins;
import stubserver.CallPaths;
import stubserver.OssPaths;

/**
 * Periodic screenshots for moderation: once the call has started, a captured camera frame (I420, through the raw-frame
 * hook) is turned into a 360x640 JPEG, stored on OSS, and reported to the server for that call's sid.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotModerationTest extends CallTestBase {

    @Test
    public void frameOfTheCallIsUploadedAndReported() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        FxLogConfig.with(RuntimeEnvironment.getApplication()).logIsLoadLib(false).logIsOpenWriteDisk(false);
        RxJavaPlugins.setComputationSchedulerHandler(null);   // the capture timer ticks in real time, on its own thread
        server.db().config.put("m1087", "1");   // frame capture on
        server.db().config.put("m1089", "0");   // no lead time
        // Loads the config from the stub server after the two keys are set, so the task sees them.
        JavaGlobalConfig.getInstance().obtainConfig();
        CallPaths calls = server.paths(CallPaths.class);
        // Sets the stub's screenshot interval to 1 so a capture is due soon after the start.
        calls.screenshotUnitTime = 1;
        long sid = calls.open(me, other.userId, CallPaths.PAID).sid;

        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TakePhotoTask task = new TakePhotoTask(screen, sid, 0);
        WorkerThread.getInstance().setOnVideoDataCallBacks(task::captureFrame);
        WorkerThread.getInstance().startBeauty();
        task.start();   // code 302: the chat has started
        // Gives the capture timer time to tick before the frame arrives.
        Thread.sleep(500);

        // a red 64x48 I420 frame, camera turned 90 degrees
        byte[] frame = new byte[64 * 48 * 3 / 2];
        // Y fills bytes 0 to 3072 (64*48), U runs from 3072 to 3840 (64*48*5/4), and V fills the
        // rest up to 4608, with one value per plane.
        Arrays.fill(frame, 0, 64 * 48, (byte) 81);
        Arrays.fill(frame, 64 * 48, 64 * 48 * 5 / 4, (byte) 90);
        Arrays.fill(frame, 64 * 48 * 5 / 4, frame.length, (byte) 240);
        // The strides follow I420 for a frame 64 wide, 64 for Y and 32 for U and V, and 90 is the
        // rotation.
        AgoraMediaObserver.onCaptureVideoFrame(frame, 64, 48, 64, 32, 32, 90, 0);
        // Polls every 100 ms, up to 50 times, which is about five seconds, for the report to land.
        for (int i = 0; i < 50 && calls.screenshots.isEmpty(); i++) Thread.sleep(100);
        task.stop();
        WorkerThread.getInstance().endBeauty();

        assertEquals(1, calls.screenshots.size());
        // A report is stored as sid:picId; the part after the colon is the picture id used to find
        // the OSS object.
        String picId = calls.screenshots.get(0).split(":")[1];
        assertTrue(calls.screenshots.get(0).startsWith(sid + ":"));
        // The OSS key only has to contain the picture id; the stored object also records which
        // user uploaded it.
        OssPaths.Stored stored = server.paths(OssPaths.class).objects.entrySet().stream()
                .filter(e -> e.getKey().contains(picId)).findFirst().get().getValue();
        assertEquals(me.userId, stored.userId);
        Bitmap jpeg = BitmapFactory.decodeByteArray(stored.bytes, 0, stored.bytes.length);
        // The frame is 64x48 turned 90 degrees, yet the JPEG is 360x640, so the task outputs a
        // fixed size.
        assertEquals(360, jpeg.getWidth());
        assertEquals(640, jpeg.getHeight());
        // the pixels come from RenderScript, which the JVM host does not render: only the size is checked
    }
}
