/*
 * Runs the WorkerThread singleton through a whole video-chat sequence, recording each callback it
 * forwards to an AGEventHandler as a short string. The calls are made back to back without
 * waiting, as screens queue them. The list is only read after awaitEvents. The exact expected list
 * shows that the second preview before join adds no local-frame event, while the preview after
 * leaveChannel does. tearDown removes the recorder because the WorkerThread instance is shared
 * beyond this test.
 */
package com.solvotix.common.component.agora;

import static org.junit.Assert.assertEquals;

import android.view.SurfaceView;

import com.blankj.utilcode.util.Utils;
import com.solvotix.fxloglib.core.FxLogConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * The Agora engine wrapper (video chat): config and preview (started once, again after a leave),
 * join, the other side's video, CDN push with transcoding, mute, camera switch and leave, in the
 * order the screens queue them.
 */
@RunWith(RobolectricTestRunner.class)
public class AgoraEngineTest {
    /**
     * A copy-on-write list, because callbacks add to it while the test thread polls its size and
     * compares it.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final AGEventHandler recorder = new AGEventHandler() {
        @Override public void onFirstRemoteVideoDecoded(int uid, int w, int h, int e) { events.add("remote " + uid); }
        @Override public void onJoinChannelSuccess(String channel, int uid, int e) { events.add("join " + channel + " " + uid); }
        @Override public void onFirstLocalVideoFrame(int w, int h, int e) { events.add("local " + w + "x" + h); }
        @Override public void onUserOffline(int uid, int reason) { events.add("offline " + uid); }
        @Override public void onStreamPublished(String url, int error) { events.add("published " + url + " " + error); }
        @Override public void onStreamUnpublished(String url) { events.add("unpublished " + url); }
        // Mute and extra callbacks record nothing, so setMute and switchCamera leave no entry in
        // the expected list.
        @Override public void onUserMuteVideo(int uid, boolean muted) { }
        @Override public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) { events.add("left"); }
        @Override public void onError(int err) { events.add("error " + err); }
        @Override public void onExtraCallback(int type, Object... data) { }
    };

    @After
    public void tearDown() {
        WorkerThread.getInstance().eventHandler().removeEventHandler(recorder);
    }

    @Test
    public void previewJoinPushAndLeave() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        FxLogConfig.with(RuntimeEnvironment.getApplication()).logIsLoadLib(false).logIsOpenWriteDisk(false);
        WorkerThread worker = WorkerThread.getInstance();
        worker.eventHandler().addEventHandler(recorder);
        SurfaceView surface = RtcEngine.CreateRendererView(RuntimeEnvironment.getApplication());

        // The 360x640 encoder size is what each local-frame event reports as "local 360x640"; the
        // other two arguments are passed as they stand.
        worker.configEngine(new VideoEncoderConfiguration.VideoDimensions(360, 640), "k3y", "aes-128-xts");
        worker.preview(true, surface, 5);
        worker.preview(true, surface, 5);
        worker.joinChannel(null, "chat-42", 5);
        // Waits for the local-frame and join events, so uid 9 is added only after the channel has
        // been joined.
        awaitEvents(2);
        // Makes uid 9 enter chat-42 on the engine's side, which yields the "remote 9" event.
        RtcEngine.remoteUserJoined("chat-42", 9);
        worker.addPublishStreamUrl("rtmp://127.0.0.1/live/5", 1);
        worker.setMute(true);
        worker.switchCamera();
        worker.removePublishStreamUrl("rtmp://127.0.0.1/live/5");
        worker.leaveChannel();
        worker.preview(true, surface, 5);
        // Seven events are expected in all: local, join, remote, published with error 0,
        // unpublished, left, then local again from the preview after leaving.
        awaitEvents(7);

        assertEquals(List.of("local 360x640", "join chat-42 5", "remote 9",
                "published rtmp://127.0.0.1/live/5 0", "unpublished rtmp://127.0.0.1/live/5", "left",
                "local 360x640"), events);
    }

    /**
     * Polls up to 200 times at 10 ms (about 2 s) until n events are in, then always sleeps 50 ms
     * more, so an unexpected late event still lands in the list and fails the exact comparison.
     */
    private void awaitEvents(int n) throws InterruptedException {
        for (int i = 0; i < 200 && events.size() < n; i++) Thread.sleep(10);
        Thread.sleep(50);
    }
}
