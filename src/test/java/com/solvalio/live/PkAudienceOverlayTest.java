/*
 * Checks the PK overlay a viewer sees in the red host's room while it is in a PK with the blue
 * host. The test waits for the opponent's name, then lays out the screen to check where the player
 * sits and which panels show. A third account sends a PK gift, and the test waits for the red
 * energy to read 30 while blue stays 0. Finally it taps the opponent's avatar and reads the follow
 * from the server.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solvotix.lovebirds.PhoneScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Db;
import stubserver.LivePaths;

/**
 * Audience PK overlay: a viewer who enters a room in PK sees the opponent and both energies; a
 * gift to the host moves the energy bar live, and the viewer can follow the opponent from it.
 */
@RunWith(RobolectricTestRunner.class)
public class PkAudienceOverlayTest extends LiveJobsBase {

    /**
     * Returns the current text of the view with this id. A missing id or a view that is not a
     * TextView throws instead of failing an assertion.
     */
    private String text(FragmentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void overlayShowsPkAndFollowsOpponent() throws Exception {
        Db.Account red = account("13800000941", 2, "red");
        Db.Account blue = account("13800000942", 2, "blue");
        Db.Account fan = account("13800000943", 1, "fan");
        LivePaths.Room room = live.openRoom(red.userId);
        live.startPk(room, live.openRoom(blue.userId));

        FragmentActivity activity = enterRoom(red); // from here the PK countdown ticks on the main looper
        // the overlay loads the PK once the player shows its first frame
        await(() -> "blue".equals(text(activity, R.id.tv_livepk_boss_other_facous_name)));
        // Restating the awaited condition means that, should the wait end without the name, the
        // failure shows the name actually displayed.
        assertEquals("blue", text(activity, R.id.tv_livepk_boss_other_facous_name));
        // the right player takes the part under the PK code's top margin, the PK panel on it
        PhoneScreen.layOut(activity);
        View right = activity.findViewById(R.id.fl_live_player_right);
        int top = ((ViewGroup.MarginLayoutParams) right.getLayoutParams()).topMargin;
        assertTrue(top > 0);
        // Comparing one joined string shows every mismatch at once. With a top margin of 300, the
        // right player must sit at y 300 and measure 1080x1620, filling the 1920-high screen below
        // the margin.
        assertEquals(top + " 1080x" + (1920 - top), right.getTop() + " " + right.getWidth() + "x" + right.getHeight());
        PhoneScreen.assertShows(activity.findViewById(R.id.cl_livepk_boss_red_third_container));
        PhoneScreen.assertShows(activity.findViewById(R.id.iv_livepk_boss_other_facous));

        // The 30 goes to the red room, so only the red value moves; the giver does not need to be
        // in the room.
        live.pkGift(room.roomId, fan.userId, 30);
        await(() -> "30".equals(text(activity, R.id.dt_livepk_boss_redvalue)));
        assertEquals("30", text(activity, R.id.dt_livepk_boss_redvalue));
        // Blue reads "0", not empty, so the overlay fills both sides even when one has no energy.
        assertEquals("0", text(activity, R.id.dt_livepk_boss_bluevalue));

        // Tapping the opponent's avatar follows blue, the other room's host, not the red host
        // whose room this is.
        activity.findViewById(R.id.iv_livepk_boss_other_facous).performClick();
        idle();
        assertTrue(server.db().isFollowing(me.userId, blue.userId));
    }
}
