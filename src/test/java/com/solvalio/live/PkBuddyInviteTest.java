/*
 * Robolectric test of inviting a friend to PK, run against LiveJobsBase's stub server. Two
 * accounts follow and are followed by me, but only one of them has an open room; the test checks
 * that the friend page lists just that one and that its invite reaches the server. PhoneScreen
 * lays out a dialog's root view before assertShows checks what a view displays. The idle helper
 * runs pending main-looper work after each click.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solvalio.live.pk.dialog.PkBuddyFragment;
import com.solvalio.live.pk.dialog.PkMenuFragment;
import com.solvotix.lovebirds.PhoneScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Db;
import stubserver.LivePaths;

/** Invite a friend to PK: the PK menu's friend page lists the friend who is live, and "invite" sends the invite. */
@RunWith(RobolectricTestRunner.class)
public class PkBuddyInviteTest extends LiveJobsBase {

    @Test
    public void invitesLiveFriend() {
        Db.Account friend = account("13800000904", 2, "friend");
        Db.Account offline = account("13800000905", 2, "offline");
        // Both accounts follow me and are followed back. "offline" differs from "friend" only in
        // having no open room, so the single row expected below shows the list keeps only friends
        // who are live.
        for (Db.Account a : new Db.Account[]{friend, offline}) {
            server.db().follow(me, a.userId);
            server.db().follow(a, me.userId);
        }
        LivePaths.Room mine = live.openRoom(me.userId);
        live.openRoom(friend.userId);

        FragmentActivity activity = activity();
        PkMenuFragment.open(activity, mine.roomId);
        idle();
        View menu = find(activity.getSupportFragmentManager(), PkMenuFragment.class).getView();
        PhoneScreen.layOut(menu.getRootView());
        PhoneScreen.assertShows(menu.findViewById(R.id.ll_buddy), "好友对战");
        menu.findViewById(R.id.ll_buddy).performClick();
        idle();

        PkBuddyFragment buddies = find(activity.getSupportFragmentManager(), PkBuddyFragment.class);
        PhoneScreen.layOut(buddies.getView().getRootView());
        PhoneScreen.assertShows(buddies.getView().findViewById(R.id.sw_pk), "接受对战邀请");
        RecyclerView list = recycler(buddies.getView());
        assertEquals(1, list.getAdapter().getItemCount());
        // EXACTLY specs give the list a real size, so row 0 gets a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("friend", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_nickname)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_invite).performClick();
        idle();

        // invites is keyed by the invited user's id. The expected id is boxed, so assertEquals
        // compares it as an object with the stored value.
        assertEquals(Long.valueOf(me.userId), live.invites.get(friend.userId));
    }
}
