/*
 * Checks the contribution ranking a viewer opens from the PK overlay of the red room. Gifts are
 * sent before the viewer enters: 10 from small and 40 from big to the red room, and 99 from small
 * to the blue room. Tapping the red side's first contributor opens the ranking sheet. Its two side
 * tabs must show, and its adapter must hold only the red side's two givers, big first with 40.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.pk.entity.PkContribRankInfo;
import com.solvalio.live.pk.rank.PkContribRankFragment;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.lovebirds.PhoneScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Db;
import stubserver.LivePaths;

/**
 * PK contribution ranking: a viewer in a room in PK taps the room's top contributor on the PK
 * overlay and gets the room side's givers ranked by what they gave in this PK.
 */
@RunWith(RobolectricTestRunner.class)
public class PkContributionTest extends LiveJobsBase {

    @Test
    @SuppressWarnings("unchecked")
    public void rankListsTheRoomSideGivers() throws Exception {
        Db.Account red = account("13800000951", 2, "red");
        Db.Account blue = account("13800000952", 2, "blue");
        Db.Account small = account("13800000953", 1, "small");
        Db.Account big = account("13800000954", 1, "big");
        LivePaths.Room room = live.openRoom(red.userId);
        LivePaths.Room other = live.openRoom(blue.userId);
        live.startPk(room, other);
        live.pkGift(room.roomId, small.userId, 10);
        live.pkGift(room.roomId, big.userId, 40);
        // If the sheet mixed both sides, small would lead with 10 plus 99. Keeping only the red
        // side gives big (40), then small (10).
        live.pkGift(other.roomId, small.userId, 99);

        // enterRoom runs after all gifts, so the ranking can only come from totals the server
        // already holds, not from live updates.
        FragmentActivity activity = enterRoom(red); // from here the PK countdown ticks on the main looper
        // the overlay loads the PK once the player shows its first frame
        await(() -> "blue".equals(((TextView) activity.findViewById(R.id.tv_livepk_boss_other_facous_name)).getText().toString()));
        // The first container on the red side stands for the room's own top giver, so the sheet
        // opens on the room's side.
        activity.findViewById(R.id.cl_livepk_boss_red_first_container).performClick();
        idle();

        PkContribRankFragment rank = find(activity.getSupportFragmentManager(), PkContribRankFragment.class);
        View sheet = PhoneScreen.layOut(rank.getView().getRootView());
        PhoneScreen.assertShows(sheet.findViewById(R.id.rb_livepk_contribiution_mine), "我方");
        PhoneScreen.assertShows(sheet.findViewById(R.id.rb_livepk_contribiution_other), "对方");
        // The unchecked cast reads the adapter's data list directly, so the order checked is the
        // order the adapter holds, not what is laid out.
        List<PkContribRankInfo> ranks = ((BaseRecyclerAdapter<PkContribRankInfo, ?>) recycler(rank.getView()).getAdapter()).getData();
        assertEquals(2, ranks.size());
        assertEquals(big.userId, ranks.get(0).getUserId());
        assertEquals(40, ranks.get(0).getContribEnergy());
        // Only small's id is checked in second place; its lower total already follows from the
        // order.
        assertEquals(small.userId, ranks.get(1).getUserId());
    }
}
