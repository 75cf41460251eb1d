package com.solvotix.common.component.nim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.netease.nimlib.sdk.NimRelay;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.solvotix.common.component.entity.EventFacousInfo;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.Variable;
import com.solvotix.common.component.nim.message.IYXMsgHolder;
import com.solvotix.fxloglib.core.FxLogConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.Db;
import stubserver.StubServer;

/**
 * NIM: the app logs in to NIM and the custom messages the server sends (DES "myvalue") reach the
 * screens: a private text to the registered holders, a follow notice on the EventBus, a refused
 * video chat through Variable.
 */
@RunWith(RobolectricTestRunner.class)
public class NimDispatchTest {

    public static class Receiver {
        final List<EventFacousInfo> follows = new ArrayList<>();

        @Subscribe
        public void onEvent(EventFacousInfo info) {
            follows.add(info);
        }
    }

    private StubServer server;
    private Db.Account me;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        // as the Application (AppHolder) does at start
        FxLogConfig.with(RuntimeEnvironment.getApplication()).logIsLoadLib(false).logIsOpenWriteDisk(false);
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        me = server.db().createAccount("13800000401", 1, "me");
        User.get().setUserId((int) me.userId);
    }

    @Test
    public void loginThenMessagesFanOut() throws Exception {
        List<String> texts = new ArrayList<>();
        IYXMsgHolder holder = (code, json) -> texts.add(code + ":" + json);
        NIMDispatcher.registerIPrivateChatMsgHolder(holder);
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        try {
            NIMManager.init(RuntimeEnvironment.getApplication());
            boolean[] loggedIn = {false};
            NIMManager.login(me.yxAccount, me.yxToken, new RequestCallback<LoginInfo>() {
                @Override
                public void onSuccess(LoginInfo param) {
                    loggedIn[0] = true;
                }

                @Override
                public void onFailed(int code) {
                }

                @Override
                public void onException(Throwable exception) {
                }
            });
            NimRelay.get().awaitIo(5000);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(loggedIn[0]);

            Db.Account friend = server.db().createAccount("13800000402", 0, "friend");
            server.nim().sendCustom(me.userId, 1, 101, Db.map("from", friend.userId, "to", me.userId, "content", "你好"));
            server.nim().sendCustom(me.userId, 5, 510, Db.map("from", friend.userId, "to", me.userId));
            server.nim().sendCustom(me.userId, 3, 301, Db.map("sid", "s1", "from", friend.userId));
            server.nim().awaitDelivered(me.userId, 5000);
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(1, texts.size());
            assertTrue(texts.get(0).startsWith("101:"));
            assertEquals("你好", new JSONObject(texts.get(0).substring(4)).getString("content"));
            assertEquals(1, receiver.follows.size());
            assertEquals(301, Variable.videochatEventAvInfo.getValue().getCode());
        } finally {
            EventBus.getDefault().unregister(receiver);
            NIMDispatcher.unRegisterIPrivateChatMsgHolder(holder);
        }
    }
}
