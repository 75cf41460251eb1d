/*
 * Runs NIMChatRoomManager against the stub server's NIM hub. One account logs in, and the test
 * registers a message holder and a kick-out listener. It then enters room 7001, receives a room
 * message, leaves, and enters room 7002 to be kicked. Every NIM step finishes off the main thread,
 * so each is followed by awaitIo or awaitDelivered and a main-looper idle before its result is
 * read.
 */
package com.solvotix.common.component.nim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.netease.nimlib.sdk.NimRelay;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.solvotix.common.component.nim.message.IYXMsgHolder;
import com.solvotix.fxloglib.core.FxLogConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.Db;
import stubserver.StubServer;

/**
 * Live chat room: entering puts the user in the room (room messages reach the holders), exiting
 * takes them out, and a kick-out reaches the registered listeners with its reason.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {
    private final List<String> arrived = new ArrayList<>();
    private final List<ChatRoomKickOutEvent> kicks = new ArrayList<>();
    /**
     * The holder stores each message as its code, a space and the JSON. That is why the check
     * below strips the first four characters after a three-digit code such as 605.
     */
    private final IYXMsgHolder holder = (code, json) -> arrived.add(code + " " + json);
    private final NIMChatRoomManager.OnChatRoomKickOutListener kickListener = kicks::add;

    @After
    public void tearDown() {
        // Holder and listener are registered through static methods, so they are removed after the
        // test to keep them from collecting other tests' messages.
        NIMDispatcher.unRegisterIPrivateChatMsgHolder(holder);
        NIMChatRoomManager.unRegisterKickChatRoom(kickListener);
    }

    @Test
    public void enterReceiveExitAndKickOut() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        FxLogConfig.with(RuntimeEnvironment.getApplication()).logIsLoadLib(false).logIsOpenWriteDisk(false);
        StubServer server = StubServer.start();
        server.reset();
        Db.Account me = server.db().createAccount("13800000331", 1, "viewer");
        NIMManager.init(RuntimeEnvironment.getApplication());
        NIMManager.login(me.yxAccount, me.yxToken, null);
        NimRelay.get().awaitIo(5000);
        // Room messages are observed and the holder registered before entering, so nothing sent
        // after the enter is missed.
        NIMChatRoomManager.observeChatRoomReceiveMessage();
        NIMDispatcher.registerIPrivateChatMsgHolder(holder);
        NIMChatRoomManager.registerKickChatRoom(kickListener);

        List<String> entered = new ArrayList<>();
        // The callback records the room id on success and a tagged text on failure or error, so a
        // failed enter shows its cause in the list the assertion compares.
        NIMChatRoomManager.enterChatRoom(7001, new RequestCallback<EnterChatRoomResultData>() {
            @Override public void onSuccess(EnterChatRoomResultData r) { entered.add(r.getRoomId()); }
            @Override public void onFailed(int code) { entered.add("failed " + code); }
            @Override public void onException(Throwable e) { entered.add("error " + e); }
        });
        NimRelay.get().awaitIo(5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("7001"), entered);
        // The stub's member list for 7001 must hold exactly this account.
        assertEquals(List.of(me.userId), server.nim().roomMembers(7001));

        server.nim().sendRoom(7001, 6, 605, Db.map("roomid", 7001, "text", "welcome"));
        server.nim().awaitDelivered(me.userId, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, arrived.size());
        assertTrue(arrived.get(0).startsWith("605 "));
        assertEquals("welcome", new JSONObject(arrived.get(0).substring(4)).getString("text"));

        NIMChatRoomManager.exitChatRoom(7001);
        NimRelay.get().awaitIo(5000);
        // Exiting is checked only on the server side: the room's member list must be empty.
        assertTrue(server.nim().roomMembers(7001).isEmpty());

        // A null callback is passed for the second enter, so the kick is the only outcome checked
        // for room 7002.
        NIMChatRoomManager.enterChatRoom(7002, null);
        NimRelay.get().awaitIo(5000);
        server.nim().kickOut(7002, me.userId, "KICK_OUT_BY_MANAGER");
        server.nim().awaitDelivered(me.userId, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, kicks.size());
        assertEquals("7002", kicks.get(0).getRoomId());
        // The listener must get exactly one event naming room 7002 with the reason the stub sent.
        // The stub must also have dropped the member from that room.
        assertEquals(ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER, kicks.get(0).getReason());
        assertFalse(server.nim().roomMembers(7002).contains(me.userId));
    }
}
