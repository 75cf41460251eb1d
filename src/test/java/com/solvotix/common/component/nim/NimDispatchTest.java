/*
 * Logs one account into NIM through the app, then uses the stub server in two ways. A second
 * client posts a custom P2P message twice over the stub's HTTP endpoints, and the stub sends a
 * follow notice itself. What the app dispatches is collected by a registered IYXMsgHolder and by
 * this test as an EventBus subscriber. Both are checked after delivery and a main-looper idle.
 */
package com.solvotix.common.component.nim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.netease.nimlib.sdk.NimRelay;
import com.solvotix.common.component.entity.EventFacousInfo;
import com.solvotix.common.component.nim.message.IYXMsgHolder;
import com.solvotix.fxloglib.core.FxLogConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.Db;
import stubserver.NimHub;
import stubserver.StubServer;

/**
 * NIM custom-message dispatch: the "myvalue" attachment is decrypted and fanned out by type and code
 * (normal messages to the registered IYXMsgHolders, the follow notice 510 on EventBus); a message
 * delivered again with the same uuid is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class NimDispatchTest {
    private final List<String> arrived = new ArrayList<>();
    private final List<EventFacousInfo> follows = new ArrayList<>();
    /**
     * Each message is stored as its code, a space and its JSON, so substring(4) below strips a
     * three-digit code.
     */
    private final IYXMsgHolder holder = (code, json) -> arrived.add(code + " " + json);

    @Subscribe
    public void onFollow(EventFacousInfo info) {
        follows.add(info);
    }

    @After
    public void tearDown() {
        // The holder and the EventBus subscription are process-wide, so both are removed after the
        // test.
        NIMDispatcher.unRegisterIPrivateChatMsgHolder(holder);
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void decryptsDeduplicatesAndFansOut() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        FxLogConfig.with(RuntimeEnvironment.getApplication()).logIsLoadLib(false).logIsOpenWriteDisk(false);
        StubServer server = StubServer.start();
        server.reset();
        Db.Account me = server.db().createAccount("13800000321", 2, "receiver");
        Db.Account other = server.db().createAccount("13800000322", 1, "sender");
        NIMManager.init(RuntimeEnvironment.getApplication());
        NIMManager.login(me.yxAccount, me.yxToken, null);
        NimRelay.get().awaitIo(5000);
        shadowOf(Looper.getMainLooper()).idle();
        NIMDispatcher.registerIPrivateChatMsgHolder(holder);
        EventBus.getDefault().register(this);

        // another client sends a text message (type 1, code 101), then NIM delivers it once more
        nim(server, "/nim/login", "{\"account\":\"" + other.yxAccount + "\",\"token\":\"" + other.yxToken
                + "\",\"client\":\"c2\"}");
        // The attachment is built by the stub's helper from type 1, code 101 and the fields.
        // JSONObject.quote embeds it as a JSON string inside the send body.
        String attach = NimHub.customAttach(1, 101, Db.map("from", other.userId, "to", me.userId, "content", "hello"));
        // Both sends use the uuid "dup-" plus the receiver's id, so the second delivery carries
        // the same uuid and must be dropped.
        String send = "{\"account\":\"" + other.yxAccount + "\",\"client\":\"c2\",\"to\":\"" + me.yxAccount
                + "\",\"sessionType\":\"P2P\",\"uuid\":\"dup-" + me.userId + "\",\"msgType\":\"custom\",\"attach\":"
                + JSONObject.quote(attach) + "}";
        nim(server, "/nim/send", send);
        nim(server, "/nim/send", send);
        // the server's follow notice (type 5, code 510)
        server.nim().sendCustom(me.userId, 5, 510, Db.map("from", other.userId, "to", me.userId));
        // awaitDelivered waits on the receiver's side, and the idle then runs the main-thread
        // dispatch; only after both are the lists read.
        server.nim().awaitDelivered(me.userId, 5000);
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one 101 message must reach the holder. Its JSON must hold the sent content and
        // sender, plus an added msgTime.
        assertEquals(arrived.toString(), 1, arrived.size());
        assertTrue(arrived.get(0), arrived.get(0).startsWith("101 "));
        JSONObject param = new JSONObject(arrived.get(0).substring(4));
        assertEquals("hello", param.getString("content"));
        assertEquals(other.userId, param.getLong("from"));
        assertTrue(param.has("msgTime"));
        // The 510 notice does not reach the holder, since that list holds only the 101. It must
        // arrive once on EventBus with the sender's id.
        assertEquals(1, follows.size());
        assertEquals(other.userId, follows.get(0).getFrom());
    }

    /**
     * Posts a JSON body to a path on the stub server and fails the test unless the reply contains
     * "code":200.
     */
    private static void nim(StubServer server, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":200"));
        }
    }
}
