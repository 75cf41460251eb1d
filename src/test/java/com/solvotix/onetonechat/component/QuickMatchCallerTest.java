/*
 * Plays the woman's side over HTTP and the man's side in the UI. The man, signed into messaging,
 * starts a quick pair, and the test switches to her account to accept with receiveCode 1 and
 * report ready, then back to his to wait for the resulting notices. The call screen is then opened
 * as the lobby would on event 305, with the match user info fetched from the server. RtcEngine's
 * test hook fakes her joining the media channel, after which the room must read state 2 and a
 * toast must announce the chat's start.
 */
package com.solvotix.onetonechat.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.solvotix.common.component.entity.EventAvInfo;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.onetonechat.CallTestBase;
import com.solvotix.onetonechat.component.activity.MatchVideochatActivity;
import com.solvotix.onetonechat.component.entity.MatchInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.agora.rtc.RtcEngine;
import rxhttp.wrapper.param.RxHttp;
import stubserver.CallPaths;
import stubserver.Db;

/** Quick-match caller: once she accepted, his call screen joins the room, and when her video arrives both are ready and the chat starts. */
@RunWith(RobolectricTestRunner.class)
public class QuickMatchCallerTest extends CallTestBase {

    @Test
    public void callerJoinsAndTheChatStarts() throws Exception {
        Db.Account male = me;
        Db.Account female = other;
        male.diamond = 1000;
        CallPaths calls = server.paths(CallPaths.class);
        // Registers a sit room for her before the pair starts, as a sitting user would have.
        calls.sitRooms.put(female.userId, 78L);
        grantCallPermissions();
        nimLogin(male);
        MatchInfo match = RxHttp.postEncryptForm("/quickPair/checkIsQuickPair").asResponse(MatchInfo.class).blockingFirst();
        RxHttp.postEncryptForm("/quickPair/startQuickPair").add("sid", match.getSid()).asResponse(String.class).blockingFirst("");
        // The room the server created for this sid; its sid and roomId feed the later requests and
        // the fake join.
        CallPaths.Room room = calls.rooms.get((long) match.getSid());
        login(female);                                   // she accepts and is ready on her phone
        RxHttp.postEncryptForm("/quickPair/reqVideoGetReceivedOver").add("sid", room.sid).add("receiveCode", 1).asResponse(String.class).blockingFirst("");
        RxHttp.postEncryptForm("/quickPair/reqVideoGetReadyOver").add("sid", room.sid).asResponse(String.class).blockingFirst("");
        login(male);
        server.nim().awaitDelivered(male.userId, 5000);
        shadowOf(Looper.getMainLooper()).idle();

        Bundle args = new Bundle();                      // as the lobby opens it on 305
        // fragment_type 2 is the value that, as the assertion below checks, gives the caller's
        // MatchAskVideoChatFragment.
        args.putInt("fragment_type", 2);
        args.putParcelable("matchUserInfo", RxHttp.postEncryptForm("/quickPair/getVideoMatchingInfo").add("touserid", female.userId)
                .add("sid", room.sid).asResponse(UserInfo.class).blockingFirst());
        // Builds the 305 payload by hand, with from set to him, to set to her and the room's sid.
        args.putParcelable("eventAvInfo", new EventAvInfo(305, "{\"from\":" + male.userId + ",\"to\":" + female.userId + ",\"sid\":" + room.sid + "}"));
        MatchVideochatActivity screen = Robolectric.buildActivity(MatchVideochatActivity.class,
                MatchVideochatActivity.createIntent(RuntimeEnvironment.getApplication(), args)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.findFragment(MatchAskVideoChatFragment.class));

        // Fakes her joining the RTC channel named by the room id, with her user id as uid; the
        // screen's reaction to this join must drive the room to state 2.
        RtcEngine.remoteUserJoined(String.valueOf(room.roomId), (int) female.userId);
        shadowOf(Looper.getMainLooper()).idle();
        // A second wait lets the notice of the chat's start reach him before the toast is read.
        server.nim().awaitDelivered(male.userId, 5000);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, room.state);                     // talking
        assertEquals("聊天开始", ShadowToast.getTextOfLatestToast());
    }
}
