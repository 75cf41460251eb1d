package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.control.panel.LiveControlBoardFragment;
import com.solvalio.live.pk.dialog.PkInviteDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Db;
import stubserver.LivePaths;

/**
 * Incoming PK invite: a friend host invites this host; the invite (NIM 651) pops up over the
 * host's room; refusing it drops the invite, accepting the next one starts a PK between the two rooms.
 */
@RunWith(RobolectricTestRunner.class)
public class PkInviteTest extends LiveJobsBase {

    /** What /pkMatch/invitePk does when the friend invites; gives the invite that pops up. */
    private PkInviteDialog invite(FragmentActivity activity, Db.Account friend) throws Exception {
        live.invites.put(me.userId, friend.userId);
        server.nim().sendCustom(me.userId, LivePaths.NIM_LIVE, 651,
                Db.map("from", friend.userId, "vlevel", 3, "userPic", friend.userPic, "name", friend.nickName));
        server.nim().awaitDelivered(me.userId, 5000);
        idle();
        PkInviteDialog invite = find(activity.getSupportFragmentManager(), PkInviteDialog.class);
        assertNotNull(invite);
        return invite;
    }

    @Test
    public void hostRefusesThenAcceptsInvite() throws Exception {
        Db.Account friend = account("13800000906", 2, "friend");
        LivePaths.Room mine = live.openRoom(me.userId);
        LivePaths.Room theirs = live.openRoom(friend.userId);
        nimLogin(me);
        FragmentActivity activity = activity();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LiveControlBoardFragment.newInstance(1, me.userId, mine.roomId, mine.chatRoomId))
                .commitNow();
        idle();

        // the first invite is refused: no PK, the invite is gone
        invite(activity, friend).getView().findViewById(R.id.bt_cancel).performClick();
        idle();
        assertTrue(!live.invites.containsKey(me.userId));
        assertEquals(0, mine.pkRoomId);

        invite(activity, friend).getView().findViewById(R.id.bt_confirm).performClick();
        idle();

        assertTrue(mine.pkRoomId != 0);
        assertEquals(mine.pkRoomId, theirs.pkRoomId);
    }
}
