/*
 * Enters a host's room as the signed-in viewer through LiveJobsBase and checks that horizontal
 * swipes move the room's board fragment off the video and back. It then has the host kick the
 * viewer, and checks that confirming the resulting dialog finishes the activity. Swipes are built
 * from down, move and up touch events dispatched to the activity.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.audience.LiveAudienceFragment;
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.Db;
import stubserver.LivePaths;

/**
 * The audience room's own gestures and events: a swipe to the right clears the room's boards off
 * the video and a swipe to the left brings them back; when the host kicks the viewer out (611) the
 * room says so and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveAudienceRoomEventsTest extends LiveJobsBase {

    /**
     * Sends down at fromX, a move at the midpoint and up at toX, all at y 900 over 100 ms; 200 to
     * 800 passes through 500. It then idles 500 ms of looper time so the board can finish moving
     * before its translation is read.
     */
    private void swipe(FragmentActivity activity, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 900, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 900, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 900, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void swipeClearsTheBoardsAndKickOutCloses() throws Exception {
        Db.Account host = account("13800000961", 2, "host");
        LivePaths.Room room = live.openRoom(host.userId);
        FragmentActivity activity = enterRoom(host);
        View boards = find(activity.getSupportFragmentManager(), LiveAudienceFragment.class).getView();

        swipe(activity, 200, 800);
        // A swipe to the right leaves the boards at a positive x translation.
        assertTrue(boards.getTranslationX() > 0);
        swipe(activity, 800, 200);
        // A swipe to the left returns them exactly to 0.
        assertEquals(0f, boards.getTranslationX(), 0f);

        // the host kicks the viewer out of the room
        User.get().setUserId((int) host.userId);
        // With the host's credentials in User, the kick request goes out as the host.
        User.get().setLoginToken(host.loginToken);
        User.get().setSessionKey(host.sessionKey);
        LiveHttpWrapper.kickout(room.roomId, me.userId).subscribe(); // the request runs at once (trampoline io)
        // The id is set back to the viewer's before the kick message is awaited.
        User.get().setUserId((int) me.userId);
        await(() -> find(activity.getSupportFragmentManager(), DialogBuilder.class) != null);
        // Confirming the dialog closes the room.
        find(activity.getSupportFragmentManager(), DialogBuilder.class).getView().findViewById(R.id.bt_dialog_sure).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
