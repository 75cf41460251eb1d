package com.solvotix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solvotix.common.component.DomainConfig;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.nim.NIMManager;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.database.chat.contact.ContactPersonInfoBean;
import com.solvotix.database.chat.text.IMChatTextEmojiMsgEntity;
import com.solvotix.database.dao.ChatMessageDbManager;
import com.solvotix.database.dao.DbManagerRegistry;
import com.solvotix.message.component.ChatMessageActivity;
import com.solvotix.message.manager.ChatSessionHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.CorePaths;
import stubserver.Db;
import stubserver.StubServer;

/**
 * Private chat: open the chat, send a text (checked, sent, stored); the peer's text, picture, gift and "followed
 * you" tip, relayed by the NIM replacement, reach the open chat and the conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatTest {
    private StubServer server;
    private Db.Account me;
    private Db.Account peer;

    @Before
    public void setUp() {
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        DomainConfig.apiDomain = server.url();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        me = server.db().createAccount("13800000011", 1, "me");
        peer = server.db().createAccount("13800000012", 2, "peer");
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
        NIMManager.login(me.yxAccount, me.yxToken, null);
        ChatSessionHolder.getInstance().getContactList().getContactsLiveData().setValue(new LinkedList<>());
    }

    @After
    public void tearDown() {
        ChatSessionHolder.getInstance().reset();
        DbManagerRegistry.closeDatabase();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static String text(ChatWrapperMsgEntity msg) {
        return ((IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity) msg.getMsgBody().getBody()).getM_szFromMsgBody();
    }

    @Test
    public void sendsAndReceivesTextsInTheOpenChat() throws Exception {
        UserInfo target = new UserInfo();
        target.setUserId(peer.userId);
        target.setName(peer.nickName);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatMessageActivity.class).putExtra("otherUserInfo", target);
        ChatMessageActivity activity = Robolectric.buildActivity(ChatMessageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.et_message_input)).setText("hi");
        activity.findViewById(R.id.bt_message_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<Map<String, Object>> sent = server.paths(CorePaths.class).privateMessages;
        assertEquals(1, sent.size());
        assertEquals(peer.userId, sent.get(0).get("to"));
        assertEquals("hi", sent.get(0).get("content"));
        ChatMessageDbManager dao = DbManagerRegistry.getManager("chat_message");
        List<ChatWrapperMsgEntity> stored = dao.queryPage(peer.userId, 1, 16).blockingFirst();
        assertEquals("hi", text(stored.get(0)));

        // the peer answers; the server relays it over NIM into the open chat
        server.nim().sendCustom(me.userId, 1, CorePaths.CODE_TEXT,
                Db.map("from", peer.userId, "to", me.userId, "content", "hello", "alertTip", 0));
        assertTrue(server.nim().awaitDelivered(me.userId, 5000));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.lmr_message_list);
        assertEquals(2, list.getAdapter().getItemCount());

        assertEquals("hello", text(dao.queryPage(peer.userId, 1, 16).blockingFirst().get(0)));
        ContactPersonInfoBean contact = ChatSessionHolder.getInstance().getContactList().getContactsLiveData().getValue().get(0);
        assertEquals(peer.userId, contact.getContactId());
        assertEquals("hello", contact.getLastMessage());
        assertEquals(0, contact.getUnReadMessageNumber());

        // a picture, a gift and the "followed you" tip reach the open chat too
        server.nim().sendCustom(me.userId, 1, CorePaths.CODE_PICTURE, Db.map("from", peer.userId, "to", me.userId,
                "picurl", server.url() + "/static/p.png", "picWidth", 40, "picHeight", 30));
        server.nim().sendCustom(me.userId, 1, 103, Db.map("from", peer.userId, "to", me.userId, "fromName", peer.nickName,
                "giftid", 1, "giftName", "rose", "giftCount", 2, "giftUrl", server.url() + "/static/g.png", "isShow", 0));
        server.nim().sendCustom(me.userId, 5, CorePaths.CODE_FOLLOW, Db.map("from", peer.userId, "to", me.userId));
        assertTrue(server.nim().awaitDelivered(me.userId, 5000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, list.getAdapter().getItemCount());
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals("rose", ((android.widget.TextView) list.findViewHolderForAdapterPosition(3).itemView
                .findViewById(R.id.tv_gift_name)).getText().toString());
    }
}
