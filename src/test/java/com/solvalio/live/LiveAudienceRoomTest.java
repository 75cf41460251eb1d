/*
 * Drives one viewer through a live room against the stub server. setUp gives a new viewer account
 * to the HTTP layer through User and to the NIM relay. The test then opens a host's room, seeds
 * one chat message, joins through LiveHttpWrapper and launches LiveAudienceActivity with the join
 * info. It polls until the stub's NIM side lists the viewer as a room member and the chat adapter
 * holds the seeded message. The Rx io and main schedulers are trampolined so background work runs
 * on the test thread, and the main looper is idled after each asynchronous step so posted
 * callbacks run before the next check.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.netease.nimlib.sdk.NimRelay;
import com.solvalio.live.audience.LiveAudienceActivity;
import com.solvalio.live.audience.LiveAudienceFragment;
import com.solvalio.live.base.bean.BaseChatMsg;
import com.solvalio.live.base.bean.LiveChatMsg;
import com.solvalio.live.base.chatboard.LiveChatInputDialog;
import com.solvalio.live.entity.RoomJoinInfo;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.nim.NIMManager;
import com.solvotix.common.component.util.HttpCommonWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Db;
import stubserver.LivePaths;
import stubserver.StubServer;

/**
 * The audience room: joining enters the room's chat room, the chat list shows the room's recent
 * messages, and a chat message typed in the input sheet reaches the room on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveAudienceRoomTest {
    private StubServer server;
    private Db.Account me;

    @Before
    public void setUp() {
        // Reset runs before any account is created, so every test starts from an empty stub
        // database, and the URL is published before the first request is made.
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        // With trampoline schedulers the subscriptions run inline on the calling thread, so
        // blockingFirst calls in this class return without waiting on other threads.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        me = server.db().createAccount("13800000041", 1, "viewer");
        // The id is narrowed to int here, so an account id above Integer.MAX_VALUE would not
        // survive this cast.
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
        // Logging out and waiting for the relay's IO before init means the login below starts from
        // no session at all.
        NimRelay.get().logout(); // a NIM session left by an earlier test
        NimRelay.get().awaitIo(5000);
        NIMManager.init(RuntimeEnvironment.getApplication());
        // The login finishes in two stages: the relay's IO is awaited, then the looper is idled so
        // the login callback is delivered on the main thread.
        NIMManager.login(me.yxAccount, me.yxToken, null);
        NimRelay.get().awaitIo(5000);
        shadowOf(Looper.getMainLooper()).idle();
        // Blocks until the profile request answers, so the test does not go on while that request
        // is still in flight.
        HttpCommonWrapper.getMeInfo().blockingFirst();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void joinsChatRoomShowsRecentChatAndSendsMessage() throws Exception {
        LivePaths live = server.paths(LivePaths.class);
        Db.Account host = server.db().createAccount("13800000042", 2, "host");
        LivePaths.Room room = live.openRoom(host.userId);
        // The seeded message uses the same map shape the room stores, with the sender's name in
        // extend, so the chat list has one known entry whose content is welcome.
        room.messages.add(Db.map("roomid", room.roomId, "uid", host.userId, "from", host.userId, "content", "welcome",
                "extend", Db.map("fromName", host.nickName, "fvleve", 1)));

        // Joins through the app's own HTTP call, and the returned RoomJoinInfo is what the
        // activity receives as its joinInfo extra.
        RoomJoinInfo info = LiveHttpWrapper.joinRoom(host.userId, 1).blockingFirst();
        // from here on main-thread work runs on the main looper, as in the app (the chat board's
        // timers deliver there)
        RxAndroidPlugins.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveAudienceActivity.class).putExtra("joinInfo", info);
        // setup() drives the activity through create, start and resume, so its fragments exist
        // before the polling below.
        FragmentActivity activity = Robolectric.buildActivity(LiveAudienceActivity.class, intent).setup().get();
        NimRelay.get().awaitIo(5000);
        shadowOf(Looper.getMainLooper()).idle();

        // Entering the chat room goes through the relay and does not finish in one pass; the loop
        // waits at most about 50 times 100 ms, so about 5 s.
        for (int i = 0; i < 50 && !server.nim().roomMembers(room.chatRoomId).contains(me.userId); i++) {
            Thread.sleep(100);
            NimRelay.get().awaitIo(5000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Asserted after the loop, so a timeout shows up as a failed membership check rather than
        // an endless wait.
        assertTrue(server.nim().roomMembers(room.chatRoomId).contains(me.userId));
        // The room fragment lives in the fl_live_other container, and its chat board's adapter is
        // read directly below.
        LiveAudienceFragment roomFragment = (LiveAudienceFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_live_other);
        // the chat board asks for the room's recent messages 200 ms after it is set up
        boolean shown = false;
        // Same bounded wait of about 5 s, idling the looper each round so the board's delayed
        // request and its answer reach the adapter.
        for (int i = 0; i < 50 && !shown; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            for (BaseChatMsg msg : new java.util.ArrayList<>(roomFragment.chatBoardFragment.chatAdapter.getData())) {
                // Only LiveChatMsg entries carry chat content; other BaseChatMsg kinds in the list
                // are skipped.
                if (msg instanceof LiveChatMsg && "welcome".equals(((LiveChatMsg) msg).getContent())) shown = true;
            }
        }
        assertTrue(shown);

        // Opens the input sheet for this room by its roomId, the same id the seeded message
        // carries.
        LiveChatInputDialog input = LiveChatInputDialog.showInput(room.roomId, activity);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) input.getDialog().findViewById(R.id.et_livechat_message_input)).setText("hi host");
        // The send click is followed by an idle, so the request and its callbacks finish before
        // the stub's message list is read.
        input.getDialog().findViewById(R.id.bt_livechat_message_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The sent message is expected to be appended after the seeded one, so it is the last
        // entry.
        Map<String, Object> last = room.messages.get(room.messages.size() - 1);
        assertEquals("hi host", last.get("content"));
        // The stored id is read through Number, because the map may hold it as Integer or Long,
        // and it is compared as a long.
        assertEquals(me.userId, ((Number) last.get("from")).longValue());
    }
}
