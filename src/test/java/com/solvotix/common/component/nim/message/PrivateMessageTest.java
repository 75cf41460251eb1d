/*
 * Runs a full private-message round trip in one process. The stub server holds two accounts. The
 * app session belongs to the sender, while the NIM client logs in as the receiver. A holder
 * registered with NIMDispatcher records each delivered message as its code followed by its JSON.
 * Rx io and main-thread work run inline on trampoline, and RxJava's global error handler collects
 * anything that would otherwise be rethrown. After two sends the test checks that both arrived in
 * order with their fields, then blocks the sender on the receiving side and expects a third send
 * neither to error nor to arrive.
 */
package com.solvotix.common.component.nim.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.netease.nimlib.sdk.NimRelay;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.nim.NIMDispatcher;
import com.solvotix.common.component.nim.NIMManager;
import com.solvotix.fxloglib.core.FxLogConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Db;
import stubserver.StubServer;

/**
 * Private text and picture messages: sent through the server, they reach the other account's NIM
 * client (codes 101 and 102); a refused send (the other side blocked me) does not crash the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateMessageTest {
    /**
     * Filled by the holder and read by the assertions. Each entry is "code json", so for the
     * three-digit codes checked below the JSON starts at index 4.
     */
    private final List<String> arrived = new ArrayList<>();
    private final IYXMsgHolder holder = (code, json) -> arrived.add(code + " " + json);

    @After
    public void tearDown() {
        // Unregistering here stops a later test's dispatch from still appending to this instance's
        // list.
        NIMDispatcher.unRegisterIPrivateChatMsgHolder(holder);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void textAndPictureReachTheOtherAccount() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        FxLogConfig.with(RuntimeEnvironment.getApplication()).logIsLoadLib(false).logIsOpenWriteDisk(false);
        List<Throwable> crashes = new ArrayList<>();
        // The refused send at the end is judged by this list staying empty, so errors must be
        // collected rather than rethrown.
        RxJavaPlugins.setErrorHandler(crashes::add);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        StubServer server = StubServer.start();
        server.reset();
        // Publishes the stub server's address as a system property before any request is made.
        System.setProperty("stubserver.url", server.url());
        Db.Account me = server.db().createAccount("13800000351", 1, "writer");
        Db.Account friend = server.db().createAccount("13800000352", 2, "reader");
        // The session is the sender's, which is why the "from" field below must equal me.userId.
        // The cast assumes the id fits in an int.
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
        // the other account's NIM client (this process plays both sides)
        NIMManager.init(RuntimeEnvironment.getApplication());
        NIMManager.login(friend.yxAccount, friend.yxToken, null);
        // Waits up to 5000 ms for the relay's IO, so the login has gone through before the holder
        // is registered and anything is sent.
        NimRelay.get().awaitIo(5000);
        NIMDispatcher.registerIPrivateChatMsgHolder(holder);

        NIMChatManager.sendTextMsg(friend.userId, "hi there");
        NIMChatManager.sendPicMsg(friend.userId, server.url() + "/oss/p.jpg", 640, 480);
        // Blocks up to 5000 ms until the server reports delivery to the friend. The looper idle
        // then runs the callbacks that were posted to the main thread.
        server.nim().awaitDelivered(friend.userId, 5000);
        shadowOf(Looper.getMainLooper()).idle();

        // arrived.toString() is the failure message, so a wrong count shows what did arrive.
        assertEquals(arrived.toString(), 2, arrived.size());
        assertTrue(arrived.get(0).startsWith("101 "));
        JSONObject text = new JSONObject(arrived.get(0).substring(4));
        assertEquals("hi there", text.getString("content"));
        assertEquals(me.userId, text.getLong("from"));
        assertTrue(arrived.get(1).startsWith("102 "));
        JSONObject pic = new JSONObject(arrived.get(1).substring(4));
        assertEquals(server.url() + "/oss/p.jpg", pic.getString("picurl"));
        assertEquals(640, pic.getInt("picWidth"));

        // A blacklist entry keyed by the sender's id, with the current time, models the other side
        // blocking me.
        friend.blacklist.put(me.userId, System.currentTimeMillis());
        NIMChatManager.sendTextMsg(friend.userId, "still there?");
        shadowOf(Looper.getMainLooper()).idle();
        // The refusal must not reach the Rx error handler, and the count must stay at the two
        // earlier messages.
        assertTrue(crashes.toString(), crashes.isEmpty());
        assertEquals(2, arrived.size());
    }
}
