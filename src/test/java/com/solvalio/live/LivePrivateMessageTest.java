/*
 * Checks in-room private letters end to end: a viewer's text reaches the host through the
 * StubServer's messaging side, appears in the chat list opened from the control bar, and the
 * host's reply lands in the server's private message log addressed to the viewer. The messaging
 * client is logged in and the contact list filled before the message is sent, and the test waits
 * for delivery before it builds any UI. Only after that is the control board added to a bare
 * activity and clicked through to the one-to-one chat.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solvalio.live.chat.ChatListFragment;
import com.solvalio.live.chat.UserChatFragment;
import com.solvalio.live.control.panel.LiveControlBoardFragment;
import com.solvotix.common.component.nim.NIMManager;
import com.solvotix.database.dao.DbManagerRegistry;
import com.solvotix.lovebirds.PhoneScreen;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.message.manager.ContactListManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedList;
import java.util.Map;

import stubserver.CorePaths;
import stubserver.Db;
import stubserver.LivePaths;

/**
 * In-room private messages: while live, the host opens private letters from the control bar,
 * sees the viewer who wrote to her, opens the one-to-one chat and answers; the answer reaches the
 * server for the viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePrivateMessageTest extends LiveJobsBase {

    @After
    public void closeChats() {
        // The chat session holder and the database are process-wide; without this the next test
        // would start with this test's contacts and an open database.
        ChatSessionHolder.getInstance().reset();
        DbManagerRegistry.closeDatabase();
    }

    @Test
    public void hostAnswersViewerFromTheRoom() throws Exception {
        Db.Account viewer = account("13800000961", 1, "viewer");
        // Level 7 is set before the message is sent so that the chat screen can be checked to show
        // 7 for this viewer.
        viewer.vlevel = 7;
        LivePaths.Room room = live.openRoom(me.userId);
        // The client is initialised and logged in as the host before anything is sent, so the
        // delivery wait below has a receiver.
        NIMManager.init(RuntimeEnvironment.getApplication());
        NIMManager.login(me.yxAccount, me.yxToken, null);
        ContactListManager contacts = ChatSessionHolder.getInstance().getContactList();
        // fetchContacts is read once with blockingFirst and set as a new LinkedList, so the
        // contact list LiveData holds a value before the viewer's message arrives.
        contacts.getContactsLiveData().setValue(new LinkedList<>(contacts.fetchContacts().blockingFirst()));
        server.nim().sendCustom(me.userId, 1, CorePaths.CODE_TEXT,
                Db.map("from", viewer.userId, "to", me.userId, "content", "hello host", "alertTip", 0));
        // The test fails unless delivery to the host is confirmed within 5000 ms.
        assertTrue(server.nim().awaitDelivered(me.userId, 5000));
        idle();

        FragmentActivity activity = activity();
        // A fresh control board gets type 1 and the room's ids and is added straight to the
        // content view; commitNow makes its view exist before the click below.
        LiveControlBoardFragment controls = LiveControlBoardFragment.newInstance(1, me.userId, room.roomId, room.chatRoomId);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, controls).commitNow();
        idle();
        controls.getView().findViewById(R.id.cfi_livecontrol_privateletter).performClick();
        idle();

        ChatListFragment letters = find(activity.getSupportFragmentManager(), ChatListFragment.class);
        RecyclerView list = recycler(letters.getView());
        // One row, because the viewer's message is the only one sent to the host in this test.
        assertEquals(1, list.getAdapter().getItemCount());
        // Measuring and laying out the list by hand at 1080x1920 gives it view holders; without a
        // layout pass findViewHolderForAdapterPosition(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();

        UserChatFragment chat = find(activity.getSupportFragmentManager(), UserChatFragment.class);
        PhoneScreen.layOut(chat.getView().getRootView());
        PhoneScreen.assertShows(chat.getView().findViewById(R.id.et_message_input));
        PhoneScreen.assertShows(chat.getView().findViewById(R.id.bt_message_send), "发送");
        PhoneScreen.assertShows(chat.getView().findViewById(R.id.level_text), "7");
        ((EditText) chat.getView().findViewById(R.id.et_message_input)).setText("thanks!");
        chat.getView().findViewById(R.id.bt_message_send).performClick();
        idle();

        // The last entry is the newest private message the server received, so only the reply just
        // sent can satisfy the checks.
        Map<String, Object> last = server.paths(CorePaths.class).privateMessages.get(server.paths(CorePaths.class).privateMessages.size() - 1);
        assertEquals("thanks!", last.get("content"));
        // The recipient is read as a Number and widened to long, since the boxed type in the map
        // depends on how the value was stored.
        assertEquals(viewer.userId, ((Number) last.get("to")).longValue());
    }
}
