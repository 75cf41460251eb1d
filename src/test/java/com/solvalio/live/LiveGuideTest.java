/*
 * Robolectric tests of the first-run leave guide on the live control panel, built on
 * LiveJobsBase's helpers (account, activity, idle, find and the live stub paths). Each test opens
 * a room for a new host account and adds LiveControlBoardFragment to the activity's content with
 * commitNow. It then leaves through the close button and the confirm dialog. The second test
 * drives the activity's lifecycle by hand, so it builds its own ActivityController.
 */
package com.solvalio.live;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.control.panel.LiveControlBoardFragment;
import com.solvalio.live.dialog.LiveGuideDialog;
import com.solvotix.common.component.base.DialogBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubserver.Db;
import stubserver.LivePaths;

/**
 * First-run guide: the first time a viewer leaves a room the swipe up/down guide is shown instead
 * of leaving; the next time the room is left at once.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveGuideTest extends LiveJobsBase {

    /**
     * Leaving takes two clicks: the close button brings up a DialogBuilder confirm, and its sure
     * button acts on it. Each click is followed by an idle so the next dialog exists before it is
     * looked up.
     */
    private void leave(FragmentActivity activity, LiveControlBoardFragment controls) {
        controls.getView().findViewById(R.id.cfi_livecontrol_close).performClick();
        idle();
        DialogFragment confirm = find(activity.getSupportFragmentManager(), DialogBuilder.class);
        confirm.getView().findViewById(R.id.bt_dialog_sure).performClick();
        idle();
    }

    @Test
    public void guideShowsOnlyTheFirstTime() {
        Db.Account host = account("13800000931", 2, "host");
        LivePaths.Room room = live.openRoom(host.userId);
        FragmentActivity activity = activity();
        LiveControlBoardFragment controls = LiveControlBoardFragment.newInstance(2, host.userId, room.roomId, room.chatRoomId);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, controls).commitNow();
        idle();

        leave(activity, controls);
        LiveGuideDialog guide = find(activity.getSupportFragmentManager(), LiveGuideDialog.class);
        assertNotNull(guide);
        assertFalse(activity.isFinishing());
        // Tapping the guide dismisses it. Afterwards the guide counts as seen, so the next leave
        // goes straight through.
        guide.getView().findViewById(R.id.cl_updown).performClick();
        idle();

        leave(activity, controls);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guideClosesItselfWhileTheAppIsInTheBackground() {
        Db.Account host = account("13800000932", 2, "host");
        LivePaths.Room room = live.openRoom(host.userId);
        // Built here rather than through activity(), because the controller is needed to pause,
        // stop and restart the screen below.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        LiveControlBoardFragment controls = LiveControlBoardFragment.newInstance(2, host.userId, room.roomId, room.chatRoomId);
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, controls).commitNow();
        idle();
        leave(screen.get(), controls);
        assertNotNull(find(screen.get().getSupportFragmentManager(), LiveGuideDialog.class));

        screen.pause().stop(); // home pressed before the guide's 3 seconds are up
        // Runs the main-looper tasks due within the guide's 3 seconds while the activity is
        // stopped, so any timeout the guide posted fires in the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Brings the stopped activity back to the foreground in lifecycle order before the
        // fragment manager is checked.
        screen.restart().start().resume();
        idle();
        assertNull(find(screen.get().getSupportFragmentManager(), LiveGuideDialog.class));
    }
}
