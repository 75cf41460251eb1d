/*
 * Builds GiftControlLayout and GiftLuckyWinLayout in a plain Robolectric activity and reads their
 * TextViews. The first test adds two gifts that swap the names and the ids 10 and 20, checks each
 * gets its own lane with wording that depends on the current user, then feeds a lucky win. The
 * second test steps the main looper's clock so one gift's lane plays out before the next gift with
 * the same sender data arrives.
 */
package com.solvotix.onetonechat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.solvotix.common.component.entity.User;
import com.solvotix.onetonechat.component.view.Gift;
import com.solvotix.onetonechat.component.view.GiftControlLayout;
import com.solvotix.onetonechat.component.view.GiftLuckyWinLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** Gifts in a call: each giver's gift gets a combo lane that says who sent what; a lucky win shows its reward. */
@RunWith(RobolectricTestRunner.class)
public class CallGiftsTest {

    @Test
    public void giftsTakeLanesAndLuckyWinShowsReward() {
        // User 20 becomes the current user. The lane wording depends on it, so it must be set
        // before any gift is added.
        User.get().setUserId(20);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GiftControlLayout lanes = new GiftControlLayout(activity);
        activity.setContentView(lanes);

        lanes.addGift(new Gift(1, "rose", "", 3, 10, "Tom", "", 20, "Amy"));
        lanes.addGift(new Gift(2, "car", "", 1, 20, "Amy", "", 10, "Tom"));

        // Two gifts, two lanes: one child view per lane.
        assertEquals(2, lanes.getChildCount());
        assertEquals("Tom", ((TextView) lanes.getChildAt(0).findViewById(R.id.from_name)).getText().toString());
        // The first gift carries 20 where the second carries 10, so with user 20 current the two
        // lanes get different wording.
        assertEquals("送你", ((TextView) lanes.getChildAt(0).findViewById(R.id.to_you)).getText().toString());
        assertEquals("送出", ((TextView) lanes.getChildAt(1).findViewById(R.id.to_you)).getText().toString());

        GiftLuckyWinLayout luckyWin = new GiftLuckyWinLayout(activity);
        Gift win = new Gift(3, "clover", "", 1, 10, "Tom", "", 20, "Amy");
        // The reward text is set on the gift itself and shown unchanged.
        win.setOtherDes("喜中50能量");
        luckyWin.addWin(win);
        assertEquals("喜中50能量", ((TextView) luckyWin.findViewById(R.id.tv_reward)).getText().toString());
        // The gift name is shown inside quotation marks; for example, clover becomes “clover”.
        assertEquals("“clover”", ((TextView) luckyWin.findViewById(R.id.tv_gift)).getText().toString());
    }

    @Test
    public void aLaneShowsTheNextGiftAfterTheLastHasGone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GiftControlLayout lanes = new GiftControlLayout(activity);
        activity.setContentView(lanes);

        lanes.addGift(new Gift(1, "rose", "", 3, 10, "Tom", "", 20, "Amy"));
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);   // shown, counted and gone
        // Same sender data as the first gift, so it goes to the lane the first one has just left.
        lanes.addGift(new Gift(2, "car", "", 1, 10, "Tom", "", 20, "Amy"));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        // Full alpha means the lane is showing again rather than staying faded out from the
        // previous gift.
        assertEquals(1f, lanes.getChildAt(0).getAlpha(), 0f);
    }
}
