/*
 * Swaps the Rx computation scheduler for a TestScheduler, so the room's timed prompts fire only
 * when the test moves that virtual clock. The pass helper advances the clock one second at a time
 * and idles the main looper after each step. The test checks the prompt text at two points in time
 * and what a tap on the prompt opens each time.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.base.chatboard.LiveChatInputDialog;
import com.solvotix.common.component.gift2.GiftBoardDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.Db;

/**
 * The room chat's guide prompts: after 5 s in a room the chat prompt shows and opens the chat
 * input; after a minute the gift prompt shows and opens the gift board.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChatGuideTest extends LiveJobsBase {
    /**
     * The virtual clock moves only through advanceTimeBy, so no prompt appears on its own while
     * the test runs.
     */
    private final TestScheduler clock = new TestScheduler();

    private void pass(int seconds) {
        for (int i = 0; i < seconds; i++) {
            // The clock moves one second at a time instead of one jump, so UI work and new timers
            // started by a tick run before the next tick.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            idle();
        }
    }

    @Test
    public void promptsOpenChatInputAndGiftBoard() throws Exception {
        Db.Account host = account("13800000997", 2, "host");
        live.openRoom(host.userId);
        // The handler must be installed before enterRoom, or the timers the room starts would run
        // on the real computation scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        FragmentActivity room = enterRoom(host);
        TextView prompt = room.findViewById(R.id.layout_guide_prompt);

        // Six seconds takes the clock past the 5 s mark of the chat prompt.
        pass(6);
        assertEquals("主播邀请你跟Ta聊天", prompt.getText().toString());
        prompt.performClick();
        idle();
        assertNotNull(find(room.getSupportFragmentManager(), LiveChatInputDialog.class));

        // 55 more seconds bring the total to 61 s, past the one-minute mark of the gift prompt.
        pass(55);
        assertEquals("看了这么久，想要认识Ta就送个礼物\n支持吧～", prompt.getText().toString());
        prompt.performClick();
        idle();
        assertNotNull(find(room.getSupportFragmentManager(), GiftBoardDialog.class));
    }
}
