/*
 * Checks how a host who is live handles PK invites from a friend host. The invite helper plays the
 * server's part: it records the invite in the invites map, pushes a custom NIM message of type 651
 * to the host, waits for delivery and finds the dialog. The test refuses one invite, then checks
 * that the invite is gone and no PK room is set. It accepts a second invite and checks that both
 * rooms share a PK room id and that the overlay and control bar switch to PK. Ending the live must
 * then finish the screen and end the PK on the server.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.binding.ColorFilterGridBinding;
import com.solvalio.live.control.panel.LiveControlBoardFragment;
import com.solvalio.live.pk.dialog.PkInviteDialog;
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.lovebirds.PhoneScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.android.plugins.RxAndroidPlugins;

import stubserver.Db;
import stubserver.LivePaths;

/**
 * Incoming PK invite: a friend host invites this host; the invite (NIM 651) pops up over the
 * host's room; refusing it drops the invite, accepting the next one starts a PK between the two rooms:
 * the host sees the opponent, the bar turns to PK mode, and ending the live then closes the PK.
 */
@RunWith(RobolectricTestRunner.class)
public class PkInviteTest extends LiveJobsBase {

    /** What /pkMatch/invitePk does when the friend invites; gives the invite that pops up. */
    private PkInviteDialog invite(FragmentActivity activity, Db.Account friend) throws Exception {
        // The invites entry must be in place before the message goes out, since the refusal is
        // checked by its removal and the accept by the PK it creates.
        live.invites.put(me.userId, friend.userId);
        server.nim().sendCustom(me.userId, LivePaths.NIM_LIVE, 651,
                Db.map("from", friend.userId, "vlevel", 3, "userPic", friend.userPic, "name", friend.nickName));
        // The helper waits for delivery and then idles, so the NIM callback can post the dialog on
        // the main looper before it is looked up.
        server.nim().awaitDelivered(me.userId, 5000);
        idle();
        PkInviteDialog invite = find(activity.getSupportFragmentManager(), PkInviteDialog.class);
        // A missing dialog fails here, before any button is looked up on a null view.
        assertNotNull(invite);
        return invite;
    }

    @Test
    public void hostRefusesThenAcceptsInvite() throws Exception {
        Db.Account friend = account("13800000906", 2, "friend");
        LivePaths.Room theirs = live.openRoom(friend.userId);
        live.covers.put(me.userId, server.url() + "/static/cover.png");
        // nimLogin runs before goLive so the host's NIM session exists by the time the first
        // invite message is sent.
        nimLogin(me);
        FragmentActivity activity = goLive().get();
        // After the reset, main-thread work goes back onto the looper, so only idle and await
        // decide when it runs.
        RxAndroidPlugins.reset(); // from here the PK countdown ticks on the main looper
        LivePaths.Room mine = live.liveRoomOf(me.userId);

        // the first invite is refused: no PK, the invite is gone
        View first = PhoneScreen.layOut(invite(activity, friend).getView().getRootView());
        PhoneScreen.assertShows(first.findViewById(R.id.bt_cancel), "拒绝");
        PhoneScreen.assertShows(first.findViewById(R.id.bt_confirm), "接受");
        first.findViewById(R.id.bt_cancel).performClick();
        idle();
        assertTrue(!live.invites.containsKey(me.userId));
        // A pkRoomId of 0 means the room is not in a PK, and the accept below must change it.
        assertEquals(0, mine.pkRoomId);

        // Each call to the helper puts the invite back, so the second dialog is a new invite and
        // not the refused one.
        invite(activity, friend).getView().findViewById(R.id.bt_confirm).performClick();
        idle();

        assertTrue(mine.pkRoomId != 0);
        // Both rooms hold the same non-zero pkRoomId, which is also the key for the Pk record read
        // next.
        assertEquals(mine.pkRoomId, theirs.pkRoomId);
        LivePaths.Pk pk = live.pks.get(mine.pkRoomId);
        // the PK start (614) reaches the host: the opponent shows and the bar is in PK mode
        TextView opponent = activity.findViewById(R.id.tv_livepk_boss_other_facous_name);
        ColorFilterGridBinding bar = find(activity.getSupportFragmentManager(), LiveControlBoardFragment.class).binding;
        // The test treats position 2 as PK mode; the await covers the start message arriving after
        // the accept.
        await(() -> bar.getPosition() == 2);
        assertEquals("friend", opponent.getText().toString());
        assertEquals(2, bar.getPosition());

        // ending the live during the PK closes the PK
        bar.getRoot().findViewById(R.id.cfi_livecontrol_close).performClick();
        idle();
        // Closing first asks for confirmation in a DialogBuilder, and only its sure button ends
        // the live.
        find(activity.getSupportFragmentManager(), DialogBuilder.class).getView().findViewById(R.id.bt_dialog_sure).performClick();
        idle();
        assertTrue(activity.isFinishing());
        // A non-zero end on the Pk record shows the server closed the PK when the live ended.
        assertTrue(pk.end != 0);
    }
}
