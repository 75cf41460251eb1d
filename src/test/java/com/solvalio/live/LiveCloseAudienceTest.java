/*
 * Opens the audience's end-of-live page for a host whose room has ended, while two other hosts are
 * live. The page is started through FunctionActivity with the host id as an argument. The test
 * builds the recorded intent into an activity and checks the host's name, the buttons, the number
 * of suggested rooms, and that following the host is recorded in the stub database.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solvalio.live.contribution.LiveCloseAudienceFragment;
import com.solvotix.common.component.base.FunctionActivity;
import com.solvotix.lovebirds.PhoneScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Db;
import stubserver.LivePaths;

/**
 * Audience's end-of-live page: when the host has ended the live, the page shows the host, suggests
 * the rooms that are live now, and following the host from it reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCloseAudienceTest extends LiveJobsBase {

    @Test
    public void showsHostSuggestsRoomsAndFollows() {
        Db.Account host = account("13800000921", 2, "gone");
        // The host's room is opened and then ended, so the host has a room that is not live; the
        // two rooms opened after it stay live.
        live.endRoom(live.openRoom(host.userId));
        live.openRoom(account("13800000922", 2, "live1").userId);
        live.openRoom(account("13800000923", 2, "live2").userId);

        Bundle args = new Bundle();
        args.putLong("hostId", host.userId);
        // FunctionActivity.start only records an intent on the application, so the test builds the
        // activity from that intent on the next lines.
        FunctionActivity.start(RuntimeEnvironment.getApplication(), args, LiveCloseAudienceFragment.class.getName());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity activity = Robolectric.buildActivity(FunctionActivity.class, started).setup().get();
        idle();

        // The name shown is the nickname given when the host's account was created, which is gone
        // here.
        assertEquals("gone", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        PhoneScreen.layOut(activity);
        PhoneScreen.assertShows(activity.findViewById(R.id.tv_follow), "关注");
        PhoneScreen.assertShows(activity.findViewById(R.id.bt_back), "返回首页");
        RecyclerView rooms = activity.findViewById(R.id.recycler_view);
        // The count is 2 because the two rooms opened after the ended one are suggested and the
        // ended room is not.
        assertEquals(2, rooms.getAdapter().getItemCount());
        activity.findViewById(R.id.tv_follow).performClick();
        idle();
        // The follow is checked in the stub database, so it passes only if the click's request
        // reached the server.
        assertTrue(server.db().isFollowing(me.userId, host.userId));
    }
}
