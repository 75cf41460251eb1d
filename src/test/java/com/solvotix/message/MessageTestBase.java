/*
 * Shared fixture for the message tests, on top of AppTestBase's server and logged-in accounts.
 * Before each test it makes the inherited other account the peer and empties the contact list.
 * After each test it resets the ChatSessionHolder singleton and closes the database, so no
 * contacts or messages carry into the next test. The static helpers open ChatMessageActivity with
 * the same extra the app passes, lay out a RecyclerView so that row view holders exist, and drive
 * the chat's "more" popup menu through Robolectric's shadow.
 */
package com.solvotix.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.database.dao.DbManagerRegistry;
import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.message.component.ChatMessageActivity;
import com.solvotix.message.manager.ChatSessionHolder;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.LinkedList;

import stubserver.Db;

/** The message part's tests: the app's server and "me" logged in, the other account as the chat's peer, no conversations yet. */
public abstract class MessageTestBase extends AppTestBase {
    /**
     * The account the chat is opened with; reassigned before every test, so changes a test makes
     * to it last only for that test.
     */
    protected Db.Account peer;

    @Before
    public void noConversations() {
        peer = other;
        // An empty list rather than null, so observers and later getValue().get(0) calls work on a
        // real list.
        ChatSessionHolder.getInstance().getContactList().getContactsLiveData().setValue(new LinkedList<>());
    }

    @After
    public void closeChats() {
        // The holder is a singleton that outlives the test, so without this reset one test's
        // sessions would still be there in the next.
        ChatSessionHolder.getInstance().reset();
        DbManagerRegistry.closeDatabase();
    }

    /** The private chat with the account, opened as the conversation list and the profile open it. */
    protected static ActivityController<ChatMessageActivity> chatWith(Db.Account with) {
        UserInfo target = new UserInfo();
        target.setUserId(with.userId);
        target.setName(with.nickName);
        // Only userId and name are filled in; the chat receives the target under the
        // "otherUserInfo" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatMessageActivity.class).putExtra("otherUserInfo", target);
        ActivityController<ChatMessageActivity> chat = Robolectric.buildActivity(ChatMessageActivity.class, intent).setup();
        // Drains the work that create, start and resume posted to the main looper, so callers see
        // a settled chat.
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    protected ChatMessageActivity openChat() {
        return chatWith(peer).get();
    }

    /** The list laid out at phone size, and the view of its row at the position. */
    protected static View row(RecyclerView list, int position) {
        // The plain ints act as MeasureSpecs whose mode bits are zero: UNSPECIFIED, with sizes
        // 1080 and 1920.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // Only laid-out positions have holders; a position off screen returns null here and
        // itemView throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A row of the chat's message list. */
    protected static View row(Activity chat, int position) {
        return row((RecyclerView) chat.findViewById(R.id.lmr_message_list), position);
    }

    /** Picks the item of the chat's "more" menu; gives the screen it started, if any. */
    protected static Intent pick(ChatMessageActivity chat, int item) {
        // The click shows the popup. The shadow's latest PopupMenu then has its listener called
        // directly with the item looked up by id, so no touch on the menu is needed.
        chat.findViewById(R.id.img_message_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the picked item started no activity.
        return shadowOf(chat).getNextStartedActivity();
    }
}
