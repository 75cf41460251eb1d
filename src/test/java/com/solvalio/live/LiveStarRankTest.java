/*
 * Opens two rooms, gives a gift only to the first, enters the second room and checks the header's
 * rank counter and the web dialog that a tap on it opens. The gifted room ranks first, so the
 * entered room's host is shown in place 2.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.base.view.NumberFlipView;
import com.solvalio.live.dialog.WebDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Db;
import stubserver.LivePaths;

/**
 * The time-slot star rank in the room header: the room shows its host's place among the live rooms
 * by the gifts received, and a tap on it opens the star rank list (the server's H5 page) in the room.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveStarRankTest extends LiveJobsBase {

    @Test
    public void headerShowsTheHostsStarRankAndOpensTheList() throws Exception {
        Db.Account star = account("13800000931", 2, "star");
        Db.Account host = account("13800000932", 2, "host");
        Db.Account fan = account("13800000933", 1, "fan");
        LivePaths.Room first = live.openRoom(star.userId);
        live.openRoom(host.userId);
        // 50 gives the star's room the only non-zero total, which puts it ahead of the room
        // entered below.
        live.pkGift(first.roomId, fan.userId, 50); // a gift to the star's room (no PK: only its value counts)

        FragmentActivity room = enterRoom(host);

        NumberFlipView rank = room.findViewById(R.id.nf_periodrank_current);
        assertEquals(View.VISIBLE, rank.getVisibility());
        assertEquals(2, (int) rank.getNumber());

        rank.performClick();
        idle();
        WebDialog list = find(room.getSupportFragmentManager(), WebDialog.class);
        // Robolectric's WebView shadow records the last URL given to loadUrl; only its prefix is
        // checked, so anything after the path does not matter.
        String url = shadowOf((WebView) list.getView().findViewById(R.id.web_view)).getLastLoadedUrl();
        // The URL is also the assertion message, so a failure shows what was loaded.
        assertTrue(url, url.startsWith(server.url() + "/h5/starRank"));
    }
}
