/*
 * Hosts the call's chat layout in a bare FragmentActivity and builds a ChatPanel from the peer's
 * UserInfo and that binding's message list and input bar, so no call screen is needed. Typing and
 * tapping send goes through the panel to the stub server, whose privateMessages list is then read
 * for the recipient and the text. The list is measured and laid out by hand so its first row
 * exists. The input field must be empty after the send.
 */
package com.solvotix.onetonechat.component.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.onetonechat.CallTestBase;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.databinding.ChatMsgBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stubserver.CorePaths;
import stubserver.Db;

/** Text chat during a call: a line typed in the call's chat bar reaches the other account and shows in the call's message list. */
@RunWith(RobolectricTestRunner.class)
public class CallTextChatTest extends CallTestBase {

    @Test
    public void typedLineReachesThePeerAndShows() {
        Db.Account peer = other;
        // Only the id and nickname are filled in; the panel takes the recipient from this object.
        UserInfo peerInfo = new UserInfo();
        peerInfo.setUserId(peer.userId);
        peerInfo.setName(peer.nickName);

        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(screen);
        screen.setContentView(root);
        ChatMsgBinding chat = DataBindingUtil.inflate(screen.getLayoutInflater(), R.layout.chatmsg, root, true);
        // The panel drives the views of the binding it is given; showInput opens the input bar
        // before the text is set.
        ChatPanel panel = new ChatPanel(peerInfo, chat.messageList, chat.inputLayout);
        panel.showInput();
        chat.etMessageInput.setText("nice to meet you");
        chat.btMessageSend.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The panel is unregistered once the idle has run the send, so it does not stay registered
        // after the test; the checks below read the server and the views.
        panel.unregister();

        List<Map<String, Object>> sent = server.paths(CorePaths.class).privateMessages;
        assertEquals(1, sent.size());
        // The stub stores the recipient as a Number, so it is widened with longValue before it is
        // compared with the long user id.
        assertEquals(peer.userId, ((Number) sent.get(0).get("to")).longValue());
        assertEquals("nice to meet you", sent.get(0).get("content"));
        // An exact 1080x1920 measure and layout make the list create its first row, so
        // getChildAt(0) is not null.
        chat.messageList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        chat.messageList.layout(0, 0, 1080, 1920);
        assertEquals(1, chat.messageList.getAdapter().getItemCount());
        assertEquals("nice to meet you", ((TextView) chat.messageList.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("", chat.etMessageInput.getText().toString());
    }
}
