/*
 * Checks that the PK anchor list shows only rooms that are in a PK, and that tapping a row joins
 * that room as the viewer. Three rooms are opened and two are paired with startPk, so the solo
 * room is the one that must be left out. The page is opened the way the app opens it, through
 * FunctionActivity.startWithTitle. The recorded intent is then built into a real activity.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solvalio.live.audience.LiveAudienceActivity;
import com.solvalio.live.pk.rank.PkAnchorRankFragment;
import com.solvotix.common.component.base.FunctionActivity;
import com.solvotix.lovebirds.PhoneScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Db;
import stubserver.LivePaths;

/** PK anchors list: the lobby's PK entry lists only the rooms now in a PK, and a tap joins that room. */
@RunWith(RobolectricTestRunner.class)
public class PkAnchorListTest extends LiveJobsBase {

    @Test
    public void listsRoomsInPkAndJoins() {
        LivePaths.Room a = live.openRoom(account("13800000911", 2, "a").userId);
        LivePaths.Room b = live.openRoom(account("13800000912", 2, "b").userId);
        live.openRoom(account("13800000913", 2, "solo").userId);
        // One PK holds both rooms, so the expected count of 2 is these two with the solo room
        // excluded.
        live.startPk(a, b);

        FunctionActivity.startWithTitle(RuntimeEnvironment.getApplication(), null, PkAnchorRankFragment.class.getName(), "PK", 0);
        // Under Robolectric, startWithTitle only records the intent; building from that same
        // intent keeps the fragment class name and title extras the activity reads.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity activity = Robolectric.buildActivity(FunctionActivity.class, started).setup().get();
        idle();

        PkAnchorRankFragment page = find(activity.getSupportFragmentManager(), PkAnchorRankFragment.class);
        RecyclerView list = recycler(page.getView());
        assertEquals(2, list.getAdapter().getItemCount());
        // layOut gives the screen a real size, so assertShows can judge whether the first row is
        // visible.
        PhoneScreen.layOut(activity);
        PhoneScreen.assertShows(list.getChildAt(0));
        // A second exact 1080x1920 measure and layout makes the list bind its rows; without it
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();

        Intent join = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveAudienceActivity.class.getName(), join.getComponent().getClassName());
        // Either PK room may be listed first, so joining either one passes.
        assertTrue(a.viewers.contains(me.userId) || b.viewers.contains(me.userId));
    }
}
