/*
 * Jumps the prompt's delay forward in virtual time with a TestScheduler, then follows the host
 * from the prompt and checks both the server and the room's chat board. The viewer enters through
 * LiveJobsBase.enterRoom, so after entry, main-thread work runs only when idle() or await() lets
 * the looper run.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.audience.LiveAudienceFragment;
import com.solvalio.live.dialog.FollowDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.Db;
import stubserver.LivePaths;

/**
 * The follow prompt: a viewer who does not follow the host is asked after 3 minutes in the room;
 * following from it makes a new fan of this live on the server and tells the room (604).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveFollowPromptTest extends LiveJobsBase {

    @Test
    public void promptAfterThreeMinutesFollowsTheHost() throws Exception {
        Db.Account host = account("13800000995", 2, "host");
        LivePaths.Room room = live.openRoom(host.userId);
        TestScheduler clock = new TestScheduler();
        // The scheduler is installed before enterRoom so that the room's timer is scheduled on it;
        // resetRx in the base class clears the handler after the test.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        FragmentActivity activity = enterRoom(host);
        // Two of the three minutes pass, so the prompt must not exist yet. Advancing the clock
        // fires due tasks on this thread, and idle runs what they posted to the looper.
        clock.advanceTimeBy(2, TimeUnit.MINUTES);
        idle();
        assertEquals(null, find(activity.getSupportFragmentManager(), FollowDialog.class));

        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        idle();
        find(activity.getSupportFragmentManager(), FollowDialog.class).getView().findViewById(R.id.bt_follow).performClick();
        idle();

        assertTrue(server.db().isFollowing(me.userId, host.userId));
        assertEquals(1, room.newFans);
        LiveAudienceFragment roomScreen = (LiveAudienceFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_live_other);
        // The 604 notice comes through the NIM relay, so await polls for it. await returns quietly
        // when its limit runs out, which is why the next line asserts the same condition.
        await(() -> roomScreen.chatBoardFragment.chatAdapter.getData().stream().anyMatch(m -> m.getCode() == 604));
        assertTrue(roomScreen.chatBoardFragment.chatAdapter.getData().stream().anyMatch(m -> m.getCode() == 604));
        // the room had no recent chat: the board still shows the system notice and the viewer's own entry
        assertTrue(roomScreen.chatBoardFragment.chatAdapter.getData().stream().anyMatch(m -> m.getCode() == 600));
        assertTrue(roomScreen.chatBoardFragment.chatAdapter.getData().stream().anyMatch(m -> m.getCode() == 601));
    }
}
