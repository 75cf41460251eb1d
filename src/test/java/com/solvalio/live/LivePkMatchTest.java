package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.pk.dialog.PkMenuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Db;
import stubserver.LivePaths;

/**
 * PK random match: a live host opens the PK menu and starts a random match; with another room
 * waiting, the server pairs the two rooms into one PK.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePkMatchTest extends LiveJobsBase {

    @Test
    public void randomMatchPairsTwoRooms() {
        Db.Account other = account("13800000082", 2, "hostB");
        LivePaths.Room mine = live.openRoom(me.userId);
        LivePaths.Room waiting = live.openRoom(other.userId);
        live.matching.add(waiting.roomId);
        FragmentActivity activity = activity();

        PkMenuFragment.open(activity, mine.roomId);
        idle();
        Fragment menu = find(activity.getSupportFragmentManager(), PkMenuFragment.class);
        assertNotNull(menu);
        menu.getView().findViewById(R.id.ll_random).performClick();
        idle();

        assertTrue(mine.pkRoomId != 0);
        assertEquals(mine.pkRoomId, waiting.pkRoomId);
        LivePaths.Pk pk = live.pks.get(mine.pkRoomId);
        assertEquals(mine.roomId, pk.roomA);
        assertEquals(waiting.roomId, pk.roomB);
    }
}
