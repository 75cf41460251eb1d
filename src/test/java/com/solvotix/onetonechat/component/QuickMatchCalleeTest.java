/*
 * Drives one quick-match round across two accounts against the stub server. The woman signs into
 * messaging and opens the sit-wait screen from the server's checkIsVideoPair reply. The test then
 * acts as the man to start a quick pair and switches back to her session. The match notice
 * delivered through the messaging stub must start MatchVideochatActivity, which the test then
 * builds from that very intent. The server's room record is where the outcome is read, and each
 * main-looper idle lets posted UI work and activity starts run before the next step checks them.
 */
package com.solvotix.onetonechat.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.GsonUtils;
import com.solvotix.onetonechat.CallTestBase;
import com.solvotix.onetonechat.component.activity.MatchVideochatActivity;
import com.solvotix.onetonechat.component.entity.MatchInfo;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.solvotix.onetonechat.core.entity.SitWaiting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rxhttp.wrapper.param.RxHttp;
import stubserver.CallPaths;
import stubserver.Db;

/** Quick-match callee: a sitting user matched by a man gets the quick-match call screen, which in sit mode accepts by itself and reports ready. */
@RunWith(RobolectricTestRunner.class)
public class QuickMatchCalleeTest extends CallTestBase {

    @Test
    public void sittingUserAutoAcceptsTheMatch() throws Exception {
        Db.Account male = me;
        Db.Account female = other;
        female.coverUrl = server.url() + "/static/cover.png";
        male.diamond = 1000;
        grantCallPermissions();
        nimLogin(female);
        VideoChatNotifier.getInstance();                 // as MainActivity starts it
        // The SitWaiting reply is turned back into JSON because createIntent takes the sit data as
        // a string.
        String sitWaiting = GsonUtils.toJson(RxHttp.postEncryptForm("/videoPair/checkIsVideoPair").asResponse(SitWaiting.class).blockingFirst());
        Robolectric.buildActivity(AvVideoChatActivity.class,
                AvVideoChatActivity.createIntent(RuntimeEnvironment.getApplication(), sitWaiting, false)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the activities started while the sit screen set up, so the next started activity
        // read below is the one the match notice opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        login(male);                                     // he taps quick match on his phone
        MatchInfo match = RxHttp.postEncryptForm("/quickPair/checkIsQuickPair").asResponse(MatchInfo.class).blockingFirst();
        RxHttp.postEncryptForm("/quickPair/startQuickPair").add("sid", match.getSid()).asResponse(String.class).blockingFirst("");
        login(female);
        // Waits up to 5000 ms for the messaging stub to hand her the match notice; the idle after
        // it runs what that notice posted.
        server.nim().awaitDelivered(female.userId, 5000);
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(MatchVideochatActivity.class.getName(), intent.getComponent().getClassName());
        MatchVideochatActivity screen = Robolectric.buildActivity(MatchVideochatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(screen.findFragment(MatchNewAskedVideochatFragment.class));
        // Rooms are keyed by the match sid as a long, and her screen was never tapped, so its
        // state and ready flag can only have been set by the screen itself.
        CallPaths.Room room = server.paths(CallPaths.class).rooms.get((long) match.getSid());
        assertEquals(male.userId, room.from);
        assertEquals(1, room.state);                     // accepted without a tap
        assertTrue(room.calleeReady);
    }
}
