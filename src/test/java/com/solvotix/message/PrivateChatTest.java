/*
 * Runs one private chat end to end against the test server. It logs me in to NIM, opens the chat
 * and checks the header level, sends a text and checks both the server request and the stored row,
 * then sees the send refused once the peer has blocked me. The peer's custom messages, relayed
 * through server.nim(), are then checked in the open list, the database and the contact list. The
 * test changes the peer's server-side account directly, and it keeps the server's privateMessages
 * list by reference, so later size checks see any new sends.
 */
package com.solvotix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvotix.common.component.nim.NIMManager;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.database.chat.contact.ContactPersonInfoBean;
import com.solvotix.database.chat.text.IMChatTextEmojiMsgEntity;
import com.solvotix.database.dao.ChatMessageDbManager;
import com.solvotix.database.dao.DbManagerRegistry;
import com.solvotix.lovebirds.PhoneScreen;
import com.solvotix.message.component.ChatMessageActivity;
import com.solvotix.message.manager.ChatSessionHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.CorePaths;
import stubserver.Db;

/**
 * Private chat: open the chat, send a text (checked, sent, stored; refused with the server's reason once the peer
 * has blocked me); the peer's text, picture, gift and "followed you" tip, relayed by the NIM replacement, reach
 * the open chat and the conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatTest extends MessageTestBase {

    /**
     * Casts the body to the text-emoji body type; a stored message of another type throws
     * ClassCastException. It is therefore used only where the newest message is a text.
     */
    private static String text(ChatWrapperMsgEntity msg) {
        return ((IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity) msg.getMsgBody().getBody()).getM_szFromMsgBody();
    }

    @Test
    public void sendsAndReceivesTextsInTheOpenChat() throws Exception {
        // Logging in with my NIM credentials must come before any relayed message can be delivered
        // to me.
        NIMManager.login(me.yxAccount, me.yxToken, null);
        // Set on the server's account before the chat opens, so the profile the chat loads carries
        // level 7.
        peer.vlevel = 7;
        ActivityController<ChatMessageActivity> chat = chatWith(peer);
        ChatMessageActivity activity = chat.get();
        PhoneScreen.assertShows(PhoneScreen.layOut(activity).findViewById(R.id.level_text), "7");
        // her level rises; back on the chat, the page reloads her profile and its header shows the new level
        peer.vlevel = 12;
        // A pause and resume makes the page reload the profile; the idle lets that reload's result
        // reach the header.
        chat.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        PhoneScreen.assertShows(PhoneScreen.layOut(activity).findViewById(R.id.level_text), "12");

        ((EditText) activity.findViewById(R.id.et_message_input)).setText("hi");
        activity.findViewById(R.id.bt_message_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A live reference to the server's record. The later assertEquals(1, sent.size())
        // therefore proves the refused text never reached the server.
        List<Map<String, Object>> sent = server.paths(CorePaths.class).privateMessages;
        assertEquals(1, sent.size());
        assertEquals(peer.userId, sent.get(0).get("to"));
        assertEquals("hi", sent.get(0).get("content"));
        ChatMessageDbManager dao = DbManagerRegistry.getManager("chat_message");
        // Page 1 of 16 rows, with the newest at index 0; the later "hello" check relies on the
        // same order.
        List<ChatWrapperMsgEntity> stored = dao.queryPage(peer.userId, 1, 16).blockingFirst();
        assertEquals("hi", text(stored.get(0)));

        // once the peer has blocked me, the server refuses the text: its reason shows, nothing is sent
        peer.blacklist.put(me.userId, System.currentTimeMillis());
        ((EditText) activity.findViewById(R.id.et_message_input)).setText("still there?");
        activity.findViewById(R.id.bt_message_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast has a custom view, so its text is read from the first TextView inside it and
        // compared with the server's reason.
        assertEquals("对方已将你拉黑", find(ShadowToast.getLatestToast().getView(), TextView.class).getText().toString());
        assertEquals(1, sent.size());
        peer.blacklist.clear();

        // the peer answers; the server relays it over NIM into the open chat
        server.nim().sendCustom(me.userId, 1, CorePaths.CODE_TEXT,
                Db.map("from", peer.userId, "to", me.userId, "content", "hello", "alertTip", 0));
        // Waits up to 5000 ms for the delivery to me, which happens off the main thread. The idle
        // after it runs the main-thread work that the delivery posted.
        assertTrue(server.nim().awaitDelivered(me.userId, 5000));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.lmr_message_list);
        // 2 = my "hi" plus her "hello"; the refused text added no row.
        assertEquals(2, list.getAdapter().getItemCount());

        assertEquals("hello", text(dao.queryPage(peer.userId, 1, 16).blockingFirst().get(0)));
        ContactPersonInfoBean contact = ChatSessionHolder.getInstance().getContactList().getContactsLiveData().getValue().get(0);
        assertEquals(peer.userId, contact.getContactId());
        assertEquals("hello", contact.getLastMessage());
        // The unread count stays 0 because the message arrived while this chat was open.
        assertEquals(0, contact.getUnReadMessageNumber());

        // a picture, a gift and the "followed you" tip reach the open chat too
        server.nim().sendCustom(me.userId, 1, CorePaths.CODE_PICTURE, Db.map("from", peer.userId, "to", me.userId,
                "picurl", server.url() + "/static/p.png", "picWidth", 40, "picHeight", 30));
        server.nim().sendCustom(me.userId, 1, 103, Db.map("from", peer.userId, "to", me.userId, "fromName", peer.nickName,
                "giftid", 1, "giftName", "rose", "giftCount", 2, "giftUrl", server.url() + "/static/g.png", "isShow", 0));
        server.nim().sendCustom(me.userId, 5, CorePaths.CODE_FOLLOW, Db.map("from", peer.userId, "to", me.userId));
        assertTrue(server.nim().awaitDelivered(me.userId, 5000));
        shadowOf(Looper.getMainLooper()).idle();
        // 5 = the earlier 2 plus the picture, the gift and the tip, so the tip takes a row of its
        // own.
        assertEquals(5, list.getAdapter().getItemCount());
        // The rows are in arrival order: 0 hi, 1 hello, 2 picture, 3 gift, 4 tip.
        assertEquals("rose", ((android.widget.TextView) row(list, 3).findViewById(R.id.tv_gift_name)).getText().toString());
    }
}
