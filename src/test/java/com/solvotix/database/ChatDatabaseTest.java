/*
 * Checks the per-user chat database through DbManagerRegistry, which hands out managers by table
 * name whose Rx results are awaited with blockingFirst. The test writes 20 messages for contact 42
 * and one for contact 43, pages and updates them, and stores a contact and a notice. It then opens
 * the SQLite file directly to confirm 16 message tables and that contact 42's rows sit in the
 * table its MD5 names. Clearing one contact must leave the other intact. After closing, a
 * different user id must open a separate, empty file.
 */
package com.solvotix.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.EncryptUtils;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.database.chat.contact.ContactPersonInfoBean;
import com.solvotix.database.chat.system.SystemMsgInfoBean;
import com.solvotix.database.chat.text.IMChatTextEmojiMsgEntity;
import com.solvotix.database.dao.ChatMessageDbManager;
import com.solvotix.database.dao.ContactPersonDbManager;
import com.solvotix.database.dao.DbManagerRegistry;
import com.solvotix.database.dao.SystemMessageDbManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

/** The chat database: one file per user, messages in 16 tables chosen by the MD5 of the contact id, contacts, notices. */
@RunWith(RobolectricTestRunner.class)
public class ChatDatabaseTest {

    @Before
    public void setUp() {
        // Only the main-thread scheduler is replaced. blockingFirst waits whichever thread the
        // managers work on.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Closed after each test, so the next open targets the file of whichever user is current
        // then.
        DbManagerRegistry.closeDatabase();
        RxAndroidPlugins.reset();
    }

    /**
     * Builds message n for a contact: id 1000 + n, body "message n", up time n, sent to user 7001.
     * Media type 1 and send status 2 are used as they stand.
     */
    private static ChatWrapperMsgEntity text(long contactId, int n) {
        IMChatTextEmojiMsgEntity body = new IMChatTextEmojiMsgEntity();
        IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity content = new IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity();
        content.setM_szFromMsgBody("message " + n);
        body.setBody(content);
        return new ChatWrapperMsgEntity().setMsgId(1000 + n).setFromId(contactId).setToId(7001).setContactId(contactId)
                .setMsgMediaType(1).setMsgSendStatus(2).setMsgBody(body).setMsgUpTime(n);
    }

    @Test
    public void storesPagesUpdatesAndClearsEachUsersChats() {
        User.get().setUserId(7001);
        // the first manager asked for is the message one; the contact and notice tables must exist too
        ChatMessageDbManager messages = DbManagerRegistry.getManager("chat_message");
        for (int n = 1; n <= 20; n++) {
            // Contact 42 gets messages 1 to 20, with up times 1 to 20.
            assertTrue(messages.insert(text(42, n)).blockingFirst());
        }
        assertTrue(messages.insert(text(43, 1)).blockingFirst());

        // Page 1 holds 16 messages, newest first, so it opens with message 20. Page 2 holds the
        // remaining 20 - 16 = 4.
        List<ChatWrapperMsgEntity> page1 = messages.queryPage(42, 1, 16).blockingFirst();
        assertEquals(16, page1.size());
        assertEquals("message 20", ((IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity) page1.get(0).getMsgBody().getBody()).getM_szFromMsgBody());
        assertEquals(4, messages.queryPage(42, 2, 16).blockingFirst().size());

        // A rebuilt message 5 with send status 3. The query below must then find exactly id 1005
        // with that status.
        assertTrue(messages.update(text(42, 5).setMsgSendStatus(3)).blockingFirst());
        List<ChatWrapperMsgEntity> failed = messages.queryByWhere(42, "contact_id=? and msg_send_status=?", new String[]{"42", "3"}).blockingFirst();
        assertEquals(1, failed.size());
        assertEquals(1005, failed.get(0).getMsgId());

        // The UserInfo is stored along with the contact and read back whole, with name and unread
        // count intact.
        ContactPersonDbManager contacts = DbManagerRegistry.getManager("contact_persion");
        UserInfo peer = new UserInfo();
        peer.setUserId(42);
        peer.setName("peer");
        assertTrue(contacts.insertContact(new ContactPersonInfoBean().setContactId(42).setUserInfo(peer)
                .setLastMessage("message 20").setUnReadMessageNumber(2).setTimeStamp(20)).blockingFirst());
        List<ContactPersonInfoBean> stored = contacts.queryContactById(42).blockingFirst();
        assertEquals("peer", stored.get(0).getUserInfo().getName());
        assertEquals(2, stored.get(0).getUnReadMessageNumber());

        SystemMessageDbManager notices = DbManagerRegistry.getManager("system_message");
        assertTrue(notices.insertMessage(new SystemMsgInfoBean().setMsgtitle("t").setMsgContent("<p>hi</p>").setReceiveTime(5)).blockingFirst());
        // The notice's HTML content must come back exactly as stored.
        assertEquals("<p>hi</p>", notices.queryPage(0, 1, 16).blockingFirst().get(0).getMsgContent());

        // one file per user; each contact's messages sit in the table named by the first hex digit of its id's MD5
        File file = RuntimeEnvironment.getApplication().getDatabasePath("eChat_7001.db");
        // Opened read-only and closed by try-with-resources, so the test reads the file without
        // changing it.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor tables = db.rawQuery("select count(*) from sqlite_master where type='table' and name like 'tab_chat_message_%'", null)) {
            tables.moveToFirst();
            // Sixteen tables, one for each hex digit 0 through f.
            assertEquals(16, tables.getInt(0));
            // Lower-cased because encryptMD5ToString returns uppercase hex, while the table
            // suffixes are lowercase.
            String shard = "tab_chat_message_" + EncryptUtils.encryptMD5ToString("42").substring(0, 1).toLowerCase();
            try (Cursor rows = db.rawQuery("select count(*) from " + shard + " where contact_id=?", new String[]{"42"})) {
                rows.moveToFirst();
                assertEquals(20, rows.getInt(0));
            }
        }

        // Clears only contact 42's messages, so contact 43's single message must still be there.
        assertTrue(messages.clearData(42).blockingFirst());
        assertEquals(0, messages.queryPage(42, 1, 16).blockingFirst().size());
        assertEquals(1, messages.queryPage(43, 1, 16).blockingFirst().size());
        assertTrue(notices.clearTable(0).blockingFirst());

        // another user gets a file of their own
        DbManagerRegistry.closeDatabase();
        // The user id changes only after the close, so the reused messages manager reopens on the
        // file for 7002.
        User.get().setUserId(7002);
        // Contact 43's message lives in 7001's file, so it is not visible here.
        assertEquals(0, messages.queryPage(43, 1, 16).blockingFirst().size());
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("eChat_7002.db").exists());
    }
}
