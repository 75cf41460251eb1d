/*
 * Drives follow, unfollow, block and unblock from one chat screen, in that order, and checks the
 * server's record after each step. The order matters: unfollow acts on the follow made just
 * before, and the second pick of the block item reverses the first.
 */
package com.solvotix.message;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solvotix.message.component.ChatMessageActivity;
import com.solvotix.message.manager.ChatSessionHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In the private chat: follow and unfollow, block and unblock the peer; the server then holds each change. */
@RunWith(RobolectricTestRunner.class)
public class FollowAndBlockTest extends MessageTestBase {

    @Test
    public void followsUnfollowsBlocksAndUnblocksThePeer() {
        ChatMessageActivity activity = openChat();

        // Idling the looper lets the follow request finish before the server is checked.
        activity.findViewById(R.id.bt_message_facous).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.db().isFollowing(me.userId, peer.userId));

        pick(activity, R.id.del_follow);
        assertFalse(server.db().isFollowing(me.userId, peer.userId));

        pick(activity, R.id.block);
        assertTrue(server.db().isBlocked(me.userId, peer.userId));
        // Blocking also adds the peer to the local blacklist that ChatSessionHolder holds.
        assertTrue(ChatSessionHolder.getInstance().getBlackList().contains(peer.userId));

        // Picking the same block item a second time unblocks the peer.
        pick(activity, R.id.block);
        assertFalse(server.db().isBlocked(me.userId, peer.userId));
    }
}
