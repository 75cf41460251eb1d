/*
 * Sends two gifts from the gift board of a room the viewer has entered and counts the views added
 * to the banner and lucky-win layouts. After the first gift it also checks the sender's diamonds
 * and the win popup's text.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solvotix.common.component.gift2.GiftPriceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Db;

/**
 * Gift banners and the lucky win: a lucky gift sent in a room shows its banner (605), wins on the
 * server (every draw wins here), and the win shows in the lucky lane and, to the sender, in the win popup (606); a second gift right after shows in a second lane.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveGiftBannerTest extends LiveJobsBase {

    @Test
    public void luckyGiftShowsBannerAndWin() throws Exception {
        Db.Account host = account("13800000961", 2, "host");
        live.openRoom(host.userId);
        live.luckyChance = 100;
        // 100 diamonds pay for the heart (10) first and, once the win has paid 100, the kiss (52):
        // 100 − 10 + 100 = 190 before the second send.
        me.diamond = 100;
        FragmentActivity activity = enterRoom(host);

        sendFromGiftBoard(activity, 1); // heart, 10, a lucky gift
        ViewGroup lucky = activity.findViewById(R.id.lucky_gift_layout);
        // The win reaches the room through the NIM relay, so the lucky lane is polled before any
        // view is counted.
        await(() -> lucky.getChildCount() > 0);

        ViewGroup banners = activity.findViewById(R.id.gift_control_layout);
        assertEquals(1, banners.getChildCount());
        assertEquals(1, lucky.getChildCount());
        assertEquals(100 - 10 + 100, me.diamond);
        GiftPriceDialog win = find(activity.getSupportFragmentManager(), GiftPriceDialog.class);
        assertEquals("heart x1\n中奖 1 次，获得 100 能量", ((TextView) win.getView().findViewById(R.id.message_text)).getText().toString());

        sendFromGiftBoard(activity, 2); // kiss, 52, right after: its banner shows in a second lane
        // The second gift's banner is awaited as a new child view of the same layout, so both
        // banners are present at once.
        await(() -> banners.getChildCount() > 1);
        assertEquals(2, banners.getChildCount());
        assertEquals(View.VISIBLE, banners.getChildAt(1).getVisibility());
    }
}
