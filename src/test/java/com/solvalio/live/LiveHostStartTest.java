/*
 * Runs a broadcast from the host side against StubServer and the NIM relay, starting from
 * startLive and ending with the live closed. setUp signs the host in for HTTP and logs into NIM
 * after clearing any earlier session. The test installs a ShadowAudioRecord source that fills
 * every read with ones and keeps each buffer in mic, so frames can later be compared with silence
 * or ones. It then builds the host screen from the recorded intent and taps start. It checks the
 * room, the chat room, the heartbeat and the stream parameters, toggles the mic twice through the
 * settings dialog, and finally closes the live and destroys the screen.
 */
package com.solvalio.live;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.netease.nimlib.sdk.NimRelay;
import com.solvalio.live.dialog.LiveSettingDialog;
import com.solvalio.live.host.LiveHostActivity;
import com.solvalio.live.host.LiveHostFragment;
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.nim.NIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Db;
import stubserver.LivePaths;
import stubserver.StubServer;

/**
 * Starting a broadcast: startLive opens the host screen with the host's cover, the start button
 * opens the room on the server, the room's boards replace the cover page and the host joins the
 * room's chat room and sends the host's live heartbeat; the host's camera and microphone are
 * pushed to the push URL (the stand-in server sees the stream start with the start info's encoding),
 * the settings' mic switch silences it, and ending the live stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHostStartTest {
    private StubServer server;
    private Db.Account me;

    @Before
    public void setUp() {
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        me = server.db().createAccount("13800000051", 2, "host");
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
        NimRelay.get().logout(); // a NIM session left by an earlier test
        // Waiting for the relay after logout lets the logout finish before init and login start
        // the new session.
        NimRelay.get().awaitIo(5000);
        NIMManager.init(RuntimeEnvironment.getApplication());
        NIMManager.login(me.yxAccount, me.yxToken, null);
        NimRelay.get().awaitIo(5000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Bytes of one microphone frame (MicrophoneAudioCapture: 1323 16-bit samples). */
    private static final int MIC_FRAME = 2646;
    /** The microphone as AudioRecord reads it here: frames of 1s, one each 30 ms; the stream gets the same arrays. */
    private final List<byte[]> mic = new CopyOnWriteArrayList<>();

    /** A frame read from now on, once the next one is read (so the stream has had it). */
    private byte[] nextMicFrame() throws InterruptedException {
        // Counts the frames read so far, then sleeps in 10 ms steps, at most 300 times (3 s),
        // until three more have been read, and returns the second of those. For example, with 40
        // frames read it waits for 43 and returns index 41. Because mic holds the very arrays
        // passed to the read, the result shows any later change the capture made to that buffer.
        // If three frames do not arrive in time, get can throw IndexOutOfBoundsException.
        int n = mic.size();
        for (int i = 0; i < 300 && mic.size() < n + 3; i++) Thread.sleep(10);
        return mic.get(n + 1);
    }

    private static Object fragment(FragmentActivity activity, Class<?> type) {
        // Only the activity's top-level fragments are searched, unlike LiveJobsBase.find; the
        // result is null when none matches.
        for (Object f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        return null;
    }

    /**
     * Opens the settings dialog from the more button, taps the mic switch and dismisses the
     * dialog. The last idle lets the dismissal complete before the next frame is read or the next
     * call is made.
     */
    private void switchMic(LiveHostActivity host) {
        host.findViewById(R.id.cfi_livecontrol_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LiveSettingDialog settings = (LiveSettingDialog) fragment(host, LiveSettingDialog.class);
        settings.getView().findViewById(R.id.tv_mic_switch).performClick();
        settings.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsBroadcastAndEntersChatRoom() throws Exception {
        // The source is installed before the host screen exists, so any AudioRecord the broadcast
        // opens reads through it.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                Arrays.fill(audioData, offsetInBytes, offsetInBytes + sizeInBytes, (byte) 1);
                mic.add(audioData);
                try {
                    // The 30 ms pause paces reads so that frames keep coming while the test waits;
                    // restoring the interrupt flag lets the reading thread see a stop request.
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return sizeInBytes;
            }
        });
        LivePaths live = server.paths(LivePaths.class);
        live.covers.put(me.userId, server.url() + "/static/cover.png");
        FragmentActivity launcher = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        LiveHttpWrapper.startLive(launcher);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LiveHostActivity.class.getName(), started.getComponent().getClassName());

        // Robolectric only records the started intent, so the host screen is built from it here,
        // and setup takes the activity through to resumed.
        ActivityController<LiveHostActivity> screen = Robolectric.buildActivity(LiveHostActivity.class, started).setup();
        LiveHostActivity host = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.bt_live).performClick();
        // The chat-room join goes through the NIM relay, so its I/O is awaited before the looper
        // runs whatever the join posted.
        NimRelay.get().awaitIo(5000);
        shadowOf(Looper.getMainLooper()).idle();

        LivePaths.Room room = live.liveRoomOf(me.userId);
        assertNotNull(room);
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.fl_live_other) instanceof LiveHostFragment);
        assertTrue(host.chatRoomJoined);
        assertTrue(server.nim().roomMembers(room.chatRoomId).contains(me.userId));
        // Polls the heartbeat map every 100 ms for up to 5 s; the key is the user id followed by
        // ":403".
        for (int i = 0; i < 50 && !server.db().heartbeats.containsKey(me.userId + ":403"); i++) Thread.sleep(100);
        assertNotNull(server.db().heartbeats.get(me.userId + ":403"));     // the host's live heartbeat

        // the host's stream: its push URL received it with the start info's size, frame rate and bitrate
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The whole query string is compared, so every value and the order of the parameters must
        // match.
        assertEquals("width=540&height=960&fps=20&kbps=1200", room.stream);
        // the settings' mic switch silences the stream's sound; a second tap brings it back
        switchMic(host);
        assertArrayEquals(new byte[MIC_FRAME], nextMicFrame());
        switchMic(host);
        // After the second tap, the frames read must carry the source's ones again.
        byte[] ones = new byte[MIC_FRAME];
        Arrays.fill(ones, (byte) 1);
        assertArrayEquals(ones, nextMicFrame());

        // ending the live (close, confirmed; the finished screen goes) stops the stream
        host.findViewById(R.id.cfi_livecontrol_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogBuilder) fragment(host, DialogBuilder.class)).getView().findViewById(R.id.bt_dialog_sure).performClick();
        // The screen goes through pause, stop and destroy after the confirm, and only then must
        // the room's stream be cleared.
        screen.pause().stop().destroy();
        assertNull(room.stream);
    }
}
