/*
 * Opens the live lobby with "me" logged into NIM, has the server push a private text message from
 * a peer, and checks that the lobby's unread badge shows it. It then taps the message button and
 * checks that the recorded intent asks FunctionActivity to host MessageFragment.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.netease.nimlib.sdk.NimRelay;
import com.solvalio.live.binding.LiveRankFragmentBinding;
import com.solvalio.live.rank.LiveRankFragment;
import com.solvotix.common.component.base.FunctionActivity;
import com.solvotix.common.component.nim.NIMManager;
import com.solvotix.message.component.MessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.CorePaths;
import stubserver.Db;

/**
 * The live lobby's message button: a private message that arrives while the lobby is open shows as
 * the unread badge on it, and the button opens the messages screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveLobbyBadgeTest extends LiveJobsBase {

    @Test
    public void unreadBadgeAndMessages() throws Exception {
        Db.Account peer = account("13800000981", 1, "peer");
        // Logs in directly rather than through nimLogin, so no chat-room message observer is
        // registered and only the private-message path is in play.
        NIMManager.init(RuntimeEnvironment.getApplication());
        NIMManager.login(me.yxAccount, me.yxToken, null);
        NimRelay.get().awaitIo(5000);
        FunctionActivity.start(RuntimeEnvironment.getApplication(), null, LiveRankFragment.class.getName());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity lobby = Robolectric.buildActivity(FunctionActivity.class, started).setup().get();
        idle();

        // The server pushes a custom text message from the peer to me; awaitDelivered then waits
        // up to 5 s for my client to receive it.
        server.nim().sendCustom(me.userId, 1, CorePaths.CODE_TEXT,
                Db.map("from", peer.userId, "to", me.userId, "content", "hello", "alertTip", 0));
        assertTrue(server.nim().awaitDelivered(me.userId, 5000));
        // The badge is reached through the data binding attached to the lobby fragment's root
        // view.
        TextView badge = DataBindingUtil.<LiveRankFragmentBinding>getBinding(
                find(lobby.getSupportFragmentManager(), LiveRankFragment.class).getView()).unreadBadge;
        await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        lobby.findViewById(R.id.lv_message).performClick();
        idle();
        // The click only records the intent; its fragmentClass extra names the page that
        // FunctionActivity would host.
        Intent messages = shadowOf(lobby).getNextStartedActivity();
        assertEquals(MessageFragment.class.getName(), messages.getStringExtra("fragmentClass"));
    }
}
