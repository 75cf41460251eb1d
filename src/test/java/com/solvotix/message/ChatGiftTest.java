/*
 * Sends a gift from the chat's gift board and follows it to both users. On the sender's side the
 * test checks the server's gift record, the newest chat row and the full-screen SVGA animation.
 * The peer's side runs in the same process: the chats are closed, User is switched to the peer's
 * id, token and session key, the cached contact list is emptied, and NIM is logged in as the peer
 * to receive the relayed copy. lastGiftName reads the newest row, and awaitAnimation waits until
 * the animation view holds a drawable.
 */
package com.solvotix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.gift2.GiftBoardDialog;
import com.solvotix.common.component.nim.NIMManager;
import com.solvotix.lovebirds.PhoneScreen;
import com.solvotix.message.component.ChatMessageActivity;
import com.solvotix.message.manager.ChatSessionHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.LinkedList;

import stubserver.Db;

/**
 * Gifts in private chat: a special gift sent from the chat's gift board is paid on the server, shows as a gift row
 * and plays its full-screen animation; the server relays it and the peer's open chat shows it too.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatGiftTest extends MessageTestBase {

    private static String lastGiftName(ChatMessageActivity activity) {
        RecyclerView list = activity.findViewById(R.id.lmr_message_list);
        // The last adapter position holds the newest message, so this reads the name of the gift
        // shown last.
        return ((TextView) row(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.tv_gift_name)).getText().toString();
    }

    private static SVGAImageView awaitAnimation(ChatMessageActivity activity) throws InterruptedException {
        SVGAImageView animation = activity.findViewById(R.id.svg_live_special);
        // The view gets a drawable once the animation has loaded and been set.
        await(() -> animation.getDrawable() != null);
        return animation;
    }

    @Test
    public void specialGiftFromTheBoardPlaysAndReachesThePeer() throws Exception {
        // The account is given a balance large enough for the server to take payment for the gift.
        me.diamond = 10000;
        String giftName = server.db().gift(4).giftName;

        ActivityController<ChatMessageActivity> mine = chatWith(peer);
        mine.get().findViewById(R.id.img_message_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View board = null;
        // Finds the gift board among the activity's fragments. board stays null if the dialog did
        // not open.
        for (Fragment f : mine.get().getSupportFragmentManager().getFragments()) if (f instanceof GiftBoardDialog) board = f.getView();
        row((RecyclerView) board.findViewById(R.id.gift_recycler), 3).performClick();   // gift 4: a special gift (type 2)
        board.findViewById(R.id.send_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The first gift record is the one just sent, and its gift id and recipient show what the
        // server charged for.
        Db.GiftRecord sent = server.db().giftRecords.get(0);
        assertEquals(4, sent.giftId);
        assertEquals(peer.userId, sent.toUserId);
        assertEquals(giftName, lastGiftName(mine.get()));
        SVGAImageView animation = awaitAnimation(mine.get());
        assertNotNull(animation.getDrawable());
        assertEquals(View.VISIBLE, animation.getVisibility());
        // the animation covers the chat screen
        PhoneScreen.layOut(mine.get());
        View screen = mine.get().findViewById(R.id.rootView);
        PhoneScreen.assertShows(animation);
        // Width and height are compared as one string, so a mismatch reports both values.
        assertEquals(screen.getWidth() + "x" + screen.getHeight(), animation.getWidth() + "x" + animation.getHeight());
        // The sender's activity is torn down before the process switches to the peer's identity.
        mine.pause().stop().destroy();

        // the peer, chat with me open, signs in to NIM and gets the gift the server relayed (type 1 code 103)
        closeChats();
        // From here on, User carries the peer's id and credentials, so the app acts as the peer.
        User.get().setUserId((int) peer.userId);
        User.get().setLoginToken(peer.loginToken);
        User.get().setSessionKey(peer.sessionKey);
        // Emptying the cached contacts keeps the sender's conversations from showing up in the
        // peer's session.
        ChatSessionHolder.getInstance().getContactList().getContactsLiveData().setValue(new LinkedList<>());
        ActivityController<ChatMessageActivity> theirs = chatWith(me);
        NIMManager.login(peer.yxAccount, peer.yxToken, null);
        // Waits up to 5000 ms for the server to deliver the relayed gift message to the peer.
        assertTrue(server.nim().awaitDelivered(peer.userId, 5000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(giftName, lastGiftName(theirs.get()));
        assertNotNull(awaitAnimation(theirs.get()).getDrawable());
    }
}
