/*
 * Drives the conversation list screen through the test server's NIM relay and the local contact
 * database. Before each test the user is logged in to NIM, the contacts LiveData is filled from
 * the database, and the system notice count is cleared. A test then either pushes messages and
 * notices from the server or seeds rows with save, and opens the list with openList. The list
 * renders ContactListManager's contacts LiveData, so assertions check both the RecyclerView and
 * that LiveData. Deletions are also checked in the chat message and contact tables. clickInSheet
 * and clickPopupItem press buttons in the bulk-delete sheet and the long-press popup, idling the
 * main looper around each click.
 */
package com.solvotix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotix.common.component.base.ErrorPopupActivity;
import com.solvotix.common.component.base.FragmentStackActivity;
import com.solvotix.common.component.base.FunctionActivity;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.database.chat.contact.ContactPersonInfoBean;
import com.solvotix.database.dao.ContactPersonDbManager;
import com.solvotix.common.component.nim.NIMManager;
import com.solvotix.database.dao.ChatMessageDbManager;
import com.solvotix.database.dao.DbManagerRegistry;
import com.solvotix.lovebirds.component.activity.UserCenterActivity;
import com.solvotix.message.component.ChatListFragment;
import com.solvotix.message.component.ChatMessageActivity;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.message.manager.ContactListManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedList;

import stubserver.CorePaths;
import stubserver.Db;
import stubserver.MessagePaths;

/**
 * The conversation list: a message from a new user adds a row with an unread badge, each pushed system notice
 * counts on the notice row (which opens the notices), the ad banner shows; the bulk-delete sheet (mark all read,
 * delete all, delete read, choose and delete); the newest message's conversation on top (live and after a
 * restart), a long press pins or deletes; avatar, row and search open their
 * screens; a message to a closed conversation alerts once the tip is on.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest extends MessageTestBase {

    @Before
    public void loginAndLoadContacts() {
        // Logging in first lets messages the server sends later be delivered to this user.
        NIMManager.login(me.yxAccount, me.yxToken, null);
        ContactListManager contacts = ChatSessionHolder.getInstance().getContactList();
        // Fills the contacts LiveData from the stored contacts, the same data the list renders, so
        // each test starts from what the database holds.
        contacts.getContactsLiveData().setValue(new LinkedList<>(contacts.fetchContacts().blockingFirst()));
        // Clears the system notice count so the counts asserted later start from zero.
        contacts.clearSystemUnread();
    }

    @Test
    public void showsNewConversationsAndNoticesAndDeletesThem() throws Exception {
        ContactListManager contacts = ChatSessionHolder.getInstance().getContactList();
        // A text message from the peer, who has no conversation yet, pushed through the server's
        // NIM relay.
        server.nim().sendCustom(me.userId, 1, CorePaths.CODE_TEXT,
                Db.map("from", peer.userId, "to", me.userId, "content", "hello", "alertTip", 0));
        assertTrue(server.nim().awaitDelivered(me.userId, 5000));
        shadowOf(Looper.getMainLooper()).idle();

        // The ad is registered before the list opens, so the banner has content when the screen
        // loads.
        server.paths(MessagePaths.class).addAd(1, 5, server.url() + "/web/ad");
        FragmentActivity activity = openList();
        // notices pushed while the list is open: the notice row shows the count after each
        TextView notifyCount = activity.findViewById(R.id.tv_notify_count);
        server.paths(MessagePaths.class).sendNotice(me.userId, "<p>welcome <a href=\"lovebirds://innerToInviteAlert\">invite</a></p>");
        assertTrue(server.nim().awaitDelivered(me.userId, 5000));
        shadowOf(Looper.getMainLooper()).idle();
        // The unread total is 2, the peer's one message plus the first notice, while the notice
        // row counts only the notice: 1.
        assertEquals(2, (int) contacts.getUnreadCountLiveData().getValue());
        assertEquals("1" + activity.getString(R.string.more_notify), notifyCount.getText().toString());
        for (int i = 2; i <= 3; i++) {
            Thread.sleep(2);   // one notice per ms at most (the app keys a notice by its NIM time)
            server.paths(MessagePaths.class).sendNotice(me.userId, "<p>notice " + i + "</p>");
        }
        assertTrue(server.nim().awaitDelivered(me.userId, 5000));
        shadowOf(Looper.getMainLooper()).idle();
        // Three notices in all: the first one plus notices 2 and 3.
        assertEquals(3, contacts.getSystemUnreadCount());
        assertEquals("3" + activity.getString(R.string.more_notify), notifyCount.getText().toString());

        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner).getVisibility());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals(peer.nickName, ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("hello", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // The peer's row carries one unread message, the hello sent at the start.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_unread)).getText().toString());
        ((android.view.ViewGroup) activity.findViewById(R.id.cl_system_notice)).getChildAt(0).performClick();   // the notices open, badge cleared
        // Opening the notices starts FragmentStackActivity and resets the system unread count to
        // 0.
        assertEquals(FragmentStackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, contacts.getSystemUnreadCount());

        // bulk-delete sheet: mark all read, then delete all (the messages go with the rows)
        activity.findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Flushes the pending fragment transactions so the sheet's views exist before clickInSheet
        // looks for its button.
        activity.getSupportFragmentManager().executePendingTransactions();
        clickInSheet(activity, R.id.bt_all_readed);
        // Mark all read keeps the row but sets its unread count to 0. Delete all then removes the
        // row together with the peer's stored messages.
        assertEquals(0, contacts.getContactsLiveData().getValue().get(0).getUnReadMessageNumber());
        activity.findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickInSheet(activity, R.id.bt_all_delete);
        assertEquals(0, list.getAdapter().getItemCount());
        ChatMessageDbManager messages = DbManagerRegistry.getManager("chat_message");
        assertEquals(0, messages.queryPage(peer.userId, 1, 16).blockingFirst().size());
    }

    /**
     * Clicks the item at index in the latest popup window, whose content view is a LinearLayout of
     * items. In these tests index 0 pins and index 1 deletes.
     */
    private static void clickPopupItem(int index) {
        android.widget.LinearLayout items = (android.widget.LinearLayout) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        items.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ordersByTheNewestMessageThenPinsAndDeletesOnLongPress() throws Exception {
        // Seeds the peer's conversation with timestamp 1000, so both messages below are newer than
        // it.
        save(ChatSessionHolder.getInstance().getContactList(), peer.userId, "a", 0, 1000);
        // a new user's message, then the peer's, arrive at once: the peer's conversation is the newest
        Db.Account stranger = server.db().createAccount("13800000103", 2, "stranger");
        // The stranger's message goes first and the peer's 2 ms later, so the peer's message is
        // the newest and its conversation takes index 0.
        for (Db.Account from : new Db.Account[] {stranger, peer}) {
            server.nim().sendCustom(me.userId, 1, CorePaths.CODE_TEXT,
                    Db.map("from", from.userId, "to", me.userId, "content", "hi", "alertTip", 0));
            Thread.sleep(2);
        }
        assertTrue(server.nim().awaitDelivered(me.userId, 5000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(peer.userId, ChatSessionHolder.getInstance().getContactList().getContactsLiveData().getValue().get(0).getContactId());
        // and after a restart, loaded from the database as the main screen loads it
        ChatSessionHolder.getInstance().reset();
        ContactListManager contacts = ChatSessionHolder.getInstance().getContactList();
        contacts.getContactsLiveData().setValue(new LinkedList<>(contacts.fetchContacts().blockingFirst()));
        FragmentActivity activity = openList();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(peer.userId, contacts.getContactsLiveData().getValue().get(0).getContactId());

        // pin the older conversation: it goes to the top
        row(list, 1).performLongClick();
        clickPopupItem(0);
        assertEquals(stranger.userId, contacts.getContactsLiveData().getValue().get(0).getContactId());

        // delete it, confirmed in the dialog
        row(list, 0).performLongClick();
        // Deleting asks for confirmation. The positive button of the latest dialog confirms it.
        clickPopupItem(1);
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the peer's conversation is left.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(peer.userId, contacts.getContactsLiveData().getValue().get(0).getContactId());
    }

    /**
     * Clicks the view with this id in every attached fragment that has one, after idling and
     * flushing so the sheet has been added. If another fragment uses the same id, that view is
     * clicked too.
     */
    private static void clickInSheet(FragmentActivity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().executePendingTransactions();
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(id) != null) {
                f.getView().findViewById(id).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the list the way the app does, through FunctionActivity.startWithTitle hosting
     * ChatListFragment, then builds the activity from the Intent that call recorded.
     */
    private static FragmentActivity openList() {
        FunctionActivity.startWithTitle(RuntimeEnvironment.getApplication(), null, ChatListFragment.class.getName(), "消息", 0);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity activity = Robolectric.buildActivity(FunctionActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Writes one contact straight to the contact database with the given unread count and
     * timestamp, and blockingFirst waits for the write. The list shows higher timestamps first, so
     * row 0 is the newest seeded contact.
     */
    private static void save(ContactListManager contacts, long id, String name, int unread, long time) {
        UserInfo user = new UserInfo();
        user.setUserId(id);
        user.setName(name);
        contacts.saveContact(new ContactPersonInfoBean().setContactId(id).setUserInfo(user).setLastMessage("m")
                .setUnReadMessageNumber(unread).setTimeStamp(time)).blockingFirst();
    }

    @Test
    public void opensTheChatTheProfileAndTheSearch() {
        ContactListManager contacts = ChatSessionHolder.getInstance().getContactList();
        save(contacts, peer.userId, "old name", 0, 1000);
        FragmentActivity activity = openList();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // The avatar opens the profile of that contact, passed as the toUserId extra.
        row(list, 0).findViewById(R.id.iv_head).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(peer.userId, profile.getLongExtra("toUserId", 0));

        // the chat opens; on resume it refreshes the conversation from the server's profile
        row(list, 0).performClick();
        // Setting up the chat activity runs its resume, which refreshes the conversation from the
        // peer's server profile and replaces the seeded old name with the server's nickname.
        Robolectric.buildActivity(ChatMessageActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(peer.nickName, contacts.getContactsLiveData().getValue().get(0).getUserInfo().getName());

        activity.findViewById(R.id.tv_search).performClick();
        FragmentActivity search = Robolectric.buildActivity(FunctionActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The search entry opens a FunctionActivity whose first fragment must be an
        // ErrorPopupActivity.
        assertTrue(search.getSupportFragmentManager().getFragments().get(0) instanceof ErrorPopupActivity);
    }

    @Test
    public void deletesTheReadAndTheChosenConversations() {
        ContactListManager contacts = ChatSessionHolder.getInstance().getContactList();
        // Four conversations, newest first: a with 1 unread, b with 2, and c and d with none.
        save(contacts, peer.userId, "a", 1, 4000);
        save(contacts, me.userId + 100, "b", 2, 3000);
        save(contacts, me.userId + 101, "c", 0, 2000);
        save(contacts, me.userId + 102, "d", 0, 1000);
        FragmentActivity activity = openList();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        activity.findViewById(R.id.iv_delete).performClick();
        // Delete read removes c and d, the two with zero unread, which leaves 2 rows.
        clickInSheet(activity, R.id.bt_delete_readed);
        assertEquals(2, list.getAdapter().getItemCount());

        activity.findViewById(R.id.iv_delete).performClick();
        clickInSheet(activity, R.id.bt_choice_delete);
        // In choose mode, row 0 (a, the peer and the newest) is ticked and deleted. Only b
        // (me.userId + 100) is left, both in the list and in the contact table.
        row(list, 0).findViewById(R.id.cb).performClick();
        activity.findViewById(R.id.tv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(me.userId + 100, contacts.getContactsLiveData().getValue().get(0).getContactId());
        ContactPersonDbManager stored = DbManagerRegistry.getManager("contact_persion");
        assertEquals(1, stored.queryContacts(null, null).blockingFirst().size());
    }

    @Test
    public void alertsOnANewMessageOnceTheTipIsOn() throws Exception {
        ContactListManager contacts = ChatSessionHolder.getInstance().getContactList();
        save(contacts, peer.userId, peer.nickName, 0, 1000);
        // The tip is switched off in settings first, so the test shows that the list's own button
        // turns it back on.
        com.solvotix.common.component.setting.MessageSettings.getInstance().setPrivateChatAudioTip(false);   // turned off in settings
        FragmentActivity activity = openList();
        activity.findViewById(R.id.tv_open_notice).performClick();   // the list's "turn the tip on"

        server.nim().sendCustom(me.userId, 1, CorePaths.CODE_TEXT,
                Db.map("from", peer.userId, "to", me.userId, "content", "hi", "alertTip", 0));
        assertTrue(server.nim().awaitDelivered(me.userId, 5000));
        shadowOf(Looper.getMainLooper()).idle();
        // The alert is a vibration, read from the shadow Vibrator. The same message raises the
        // row's unread count to 1.
        assertTrue(shadowOf(activity.getSystemService(android.os.Vibrator.class)).isVibrating());
        assertEquals(1, contacts.getContactsLiveData().getValue().get(0).getUnReadMessageNumber());
    }
}
