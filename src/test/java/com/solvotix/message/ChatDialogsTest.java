/*
 * Seeds incoming messages from the peer straight into the local chat database, opens the chat
 * screen, and checks that tapping special rows or the more button brings up the right dialog.
 * received builds an incoming message wrapper with the peer as sender and contact. shown finds an
 * attached fragment of a given type after flushing pending transactions. The row dialogs live in
 * the chat fragment's child manager, so that fragment is found first. The config-driven cases put
 * a value on the server and reload JavaGlobalConfig before the chat opens.
 */
package com.solvotix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.database.chat.text.IMChatTextEmojiMsgEntity;
import com.solvotix.database.dao.ChatMessageDbManager;
import com.solvotix.database.dao.DbManagerRegistry;
import com.solvotix.im.entity.IMAudioChatOverEntity;
import com.solvotix.im.entity.IMMessageBaseEntity;
import com.solvotix.message.component.ChatMessageActivity;
import com.solvotix.message.component.ChatMessageFragment;
import com.solvotix.message.dialog.IntegralDetailDialog;
import com.solvotix.message.dialog.MatchAwardDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Dialogs of the private chat: call-reward detail, match award, and clearing the official account's chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatDialogsTest extends MessageTestBase {
    /**
     * Manager for the chat message table, fetched from the registry by its table name before each
     * test.
     */
    private ChatMessageDbManager messages;

    @Before
    public void openMessages() {
        messages = DbManagerRegistry.getManager("chat_message");
    }

    /**
     * System.nanoTime gives each inserted message its own id. Setting the contact to the peer puts
     * the message in the conversation the chat screen shows.
     */
    private ChatWrapperMsgEntity received(int type, IMMessageBaseEntity body) {
        return new ChatWrapperMsgEntity().setMsgId(System.nanoTime()).setFromId(peer.userId).setToId(me.userId)
                .setContactId(peer.userId).setMsgMediaType(type).setMsgSendStatus(2).setMsgBody(body).setMsgUpTime(1000);
    }

    /**
     * Returns the first fragment of the given type, or null if none is attached. Executing pending
     * transactions first makes a dialog shown by the preceding click visible in getFragments.
     */
    private static <T extends Fragment> T shown(FragmentManager fm, Class<T> type) {
        fm.executePendingTransactions();
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void callRewardRowOpensItsDetail() {
        IMAudioChatOverEntity over = new IMAudioChatOverEntity();
        IMAudioChatOverEntity.IMAudioChatOverBodyEntity body = new IMAudioChatOverEntity.IMAudioChatOverBodyEntity();
        body.setM_dwCallTime(60);
        body.setM_llGenIntergral(20);
        body.setM_llGenIntergralGive(10);
        over.setBody(body);
        messages.insert(received(5, over)).blockingFirst();
        ChatMessageActivity activity = openChat();

        // The row shows the sum of the two amounts, 20 + 10 = 30, while the detail dialog below
        // lists the 10 and the 20 on separate lines.
        TextView reward = row(activity, 0).findViewById(R.id.tv_videochat_award);
        assertEquals("通话奖励+30积分", reward.getText().toString());
        reward.performClick();
        ChatMessageFragment chat = shown(activity.getSupportFragmentManager(), ChatMessageFragment.class);
        // The detail dialog is added to the chat fragment's child manager, not to the activity's.
        IntegralDetailDialog detail = shown(chat.getChildFragmentManager(), IntegralDetailDialog.class);
        assertEquals("赠送积分：+10\n充值积分：+20", ((TextView) detail.getView().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void matchAwardRowOpensTheAwardDialog() {
        // The award dialog formats match_desc with this config value. obtainConfig reloads the
        // config from the server so the value is seen before the chat opens.
        server.db().config.put("m1034", "50");
        JavaGlobalConfig.getInstance().obtainConfig();
        IMMessageBaseEntity<String> award = new IMMessageBaseEntity<>();
        award.setBody("20");
        messages.insert(received(8, award)).blockingFirst();
        ChatMessageActivity activity = openChat();

        View row = row(activity, 0);
        assertEquals("速配奖励+20赠送积分", ((TextView) row.findViewById(R.id.tv_award)).getText().toString());
        row.performClick();
        ChatMessageFragment chat = shown(activity.getSupportFragmentManager(), ChatMessageFragment.class);
        MatchAwardDialog dialog = shown(chat.getChildFragmentManager(), MatchAwardDialog.class);
        assertEquals(activity.getString(R.string.match_desc, "50"),
                ((TextView) dialog.getView().findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void clearsTheOfficialAccountsChat() {
        // This key is set to the peer's id, which makes the peer the official account whose chat
        // can be cleared from the more button.
        server.db().config.put("m1031", String.valueOf(peer.userId));
        JavaGlobalConfig.getInstance().obtainConfig();
        IMChatTextEmojiMsgEntity text = new IMChatTextEmojiMsgEntity();
        IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity content = new IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity();
        content.setM_szFromMsgBody("notice");
        text.setBody(content);
        messages.insert(received(1, text)).blockingFirst();
        ChatMessageActivity activity = openChat();
        RecyclerView list = activity.findViewById(R.id.lmr_message_list);
        assertEquals(1, list.getAdapter().getItemCount());

        activity.findViewById(R.id.img_message_more).performClick();
        // Takes the first DialogFragment on the activity's manager, which is expected to be the
        // confirm dialog.
        DialogFragment confirm = shown(activity.getSupportFragmentManager(), DialogFragment.class);
        assertNotNull(confirm);
        confirm.getView().findViewById(R.id.bt_dialog_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the confirm, both the list on screen and the stored messages for the peer must be
        // empty.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, messages.queryPage(peer.userId, 1, 16).blockingFirst().size());
    }
}
