/*
 * Covers a chat mention in a live room. The host's avatar opens a UserCardDialog whose
 * tap-to-mention button puts the mention into the chat input. The send helper then adds text and
 * sends it, and the stub room's stored messages are checked. With the account's mobile cleared, a
 * second send must leave the room unchanged and open BindPhoneDF.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.base.chatboard.LiveChatInputDialog;
import com.solvalio.live.dialog.UserCardDialog;
import com.solvotix.lovebirds.PhoneScreen;
import com.solvotix.lovebirds.component.df.BindPhoneDF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Db;
import stubserver.LivePaths;

/**
 * A chat message with @mention: the host's card "@" opens the input with the mention, the message
 * reaches the room in the app's "@name#text" form; without a bound phone the server answers 10006
 * and the bind-phone prompt opens instead.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChatMentionTest extends LiveJobsBase {

    private void send(FragmentActivity room, String text) {
        // The input is found in the room's fragment tree, so send works whether the card or
        // showInput opened it.
        LiveChatInputDialog input = find(room.getSupportFragmentManager(), LiveChatInputDialog.class);
        EditText field = input.getDialog().findViewById(R.id.et_livechat_message_input);
        // The dialog's decor view is laid out first, so the send button's visible state can be
        // checked on screen.
        PhoneScreen.layOut(input.getDialog().getWindow().getDecorView());
        PhoneScreen.assertShows(input.getDialog().findViewById(R.id.bt_livechat_message_send), "发送");
        // The text is appended to what the field already holds, so a mention put there earlier
        // stays in front of the typed text.
        field.setText(field.getText() + text);
        input.getDialog().findViewById(R.id.bt_livechat_message_send).performClick();
        idle();
    }

    @Test
    public void mentionReachesTheRoomAndUnboundPhoneIsAsked() throws Exception {
        Db.Account host = account("13800000981", 2, "Amy");
        LivePaths.Room room = live.openRoom(host.userId);
        FragmentActivity activity = enterRoom(host);

        activity.findViewById(R.id.civ_live_hostboard_head).performClick();
        idle();
        // The card is laid out from its root view, so its buttons are checked as the user would
        // see them.
        View card = PhoneScreen.layOut(find(activity.getSupportFragmentManager(), UserCardDialog.class).getView().getRootView());
        PhoneScreen.assertShows(card.findViewById(R.id.tv_im), "私信");
        PhoneScreen.assertShows(card.findViewById(R.id.lot_live));
        PhoneScreen.assertShows(card.findViewById(R.id.iv_head_first));
        PhoneScreen.assertShows(card.findViewById(R.id.tv_q), "@对方");
        card.findViewById(R.id.tv_q).performClick();
        idle();
        send(activity, "hi");
        // The host was created with the nickname Amy, so the mention plus the typed hi are stored
        // in the room as @Amy# hi.
        assertEquals("@Amy# hi", room.messages.get(room.messages.size() - 1).get("content"));

        // Clearing the mobile of the stub account makes the next send be refused for lack of a
        // bound phone.
        me.mobile = "";
        LiveChatInputDialog.showInput(room.roomId, activity);
        idle();
        send(activity, "hello");
        // The count stays at 1, the mention message only, because the refused message is never
        // added to the room.
        assertEquals(1, room.messages.size());
        assertNotNull(find(activity.getSupportFragmentManager(), BindPhoneDF.class));
    }
}
