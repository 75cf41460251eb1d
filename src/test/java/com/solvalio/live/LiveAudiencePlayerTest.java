/*
 * Joins a room as a viewer through LiveAudienceActivity and waits until the player plays with the
 * cover hidden. It then opens the host's own screen in the same process and pauses and resumes it.
 * Stopping the host screen must bring up the cover and status text on the viewer's screen, and
 * resuming it must take them away again. Each change arrives asynchronously, so every check
 * follows an await on the expected visibility.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.solvalio.live.audience.LiveAudienceActivity;
import com.solvalio.live.host.LiveHostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.android.plugins.RxAndroidPlugins;
import stubserver.Db;
import stubserver.LivePaths;

/**
 * The audience stream player's cover states: the player plays the room's stream with no cover over
 * it; when the host's screen goes to the background its heartbeat reports state 2, the server tells
 * the room (613) and the room's cover and the status text cover the video; they go when the host's
 * screen is back (state 1). Both screens run in this one process on the host's NIM session.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveAudiencePlayerTest extends LiveJobsBase {


    @Test
    public void coverFollowsTheStream() throws Exception {
        Db.Account host = account("13800000921", 2, "host");
        live.covers.put(host.userId, server.url() + "/static/cover.png");
        LivePaths.Room room = live.openRoom(host.userId);
        nimLogin(host); // the host's heartbeat goes from the host's account

        FragmentActivity launcher = activity();
        // joinRoom is taken blocking to get the room data the start intent carries;
        // startAtPosition only sends the intent, which the shadow activity captures.
        LiveAudienceActivity.startAtPosition(launcher, 1, 0, LiveHttpWrapper.joinRoom(host.userId, 1).blockingFirst(), null);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        RxAndroidPlugins.reset(); // from here main-thread work runs on the main looper, as in the app
        // Built from the captured intent, so the activity receives the joined room.
        FragmentActivity activity = Robolectric.buildActivity(LiveAudienceActivity.class, intent).setup().get();
        View cover = activity.findViewById(R.id.iv_live_cover);
        View status = activity.findViewById(R.id.tv_live_status);
        PLVideoTextureView video = activity.findViewById(R.id.video_view);
        await(video::isPlaying);
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, cover.getVisibility());

        // The host screen is opened only after the chat room lists the host as a member.
        await(() -> server.nim().roomMembers(room.chatRoomId).contains(host.userId));
        signIn(host); // the host's own screen, live in this room
        ActivityController<LiveHostActivity> hostScreen = goLive();

        // Both lifecycle steps run, so the host screen goes from resumed through paused to
        // stopped.
        hostScreen.pause().stop();
        await(() -> cover.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertEquals(View.VISIBLE, status.getVisibility());

        // restart and resume bring the host screen back to the foreground, after which both cover
        // and status must be gone.
        hostScreen.restart().resume();
        await(() -> cover.getVisibility() == View.GONE);
        assertEquals(View.GONE, cover.getVisibility());
        assertEquals(View.GONE, status.getVisibility());
    }
}
