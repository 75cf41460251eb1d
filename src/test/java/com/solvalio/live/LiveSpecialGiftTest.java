/*
 * Enters a host's room with enough diamonds, sends gift 3 from the board and waits until the SVGA
 * view inside fl_live_special_gift has a drawable, which it gets only once the animation has been
 * fetched and loaded. A layout pass then checks that the animation fills the 1080 by 1920 screen.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.opensource.svgaplayer.SVGAImageView;
import com.solvotix.lovebirds.PhoneScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Db;

/** The full-screen special gift: a special gift sent in a room plays its SVGA animation, fetched from the server, over the room. */
@RunWith(RobolectricTestRunner.class)
public class LiveSpecialGiftTest extends LiveJobsBase {

    @Test
    public void specialGiftPlaysOverTheRoom() throws Exception {
        Db.Account host = account("13800000971", 2, "host");
        live.openRoom(host.userId);
        // 600 diamonds covers the price of 520.
        me.diamond = 600;
        FragmentActivity activity = enterRoom(host);

        sendFromGiftBoard(activity, 3); // car, 520, a special gift
        SVGAImageView animation = activity.findViewById(R.id.fl_live_special_gift).findViewById(R.id.svg_live_special);
        await(() -> animation.getDrawable() != null);

        assertNotNull(animation.getDrawable());
        assertEquals(View.VISIBLE, animation.getVisibility());
        // the animation covers the room
        PhoneScreen.layOut(activity);
        PhoneScreen.assertShows(animation);
        assertEquals(1080, animation.getWidth());
        assertEquals(1920, animation.getHeight());
    }
}
