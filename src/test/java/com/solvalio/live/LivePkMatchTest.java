/*
 * Walks a random PK match from a live host's control bar through to a surrender, with the accounts
 * and server coming from LiveJobsBase. The host goes live first; then the computation scheduler is
 * swapped for a TestScheduler, so the one-minute match timeout passes only when the test advances
 * the clock. The match page's binding type is the state read at each step: 0 while waiting, 2
 * after a timeout, 1 once paired. The control bar's position goes from 0 to 2 in PK mode and back
 * to 0 after the PK ends.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solvalio.live.PkApi;
import com.solvalio.live.binding.ColorFilterGridBinding;
import com.solvalio.live.binding.LivePkItemBinding;
import com.solvalio.live.control.panel.LiveControlBoardFragment;
import com.solvalio.live.host.LiveHostActivity;
import com.solvalio.live.pk.dialog.PkMenuFragment;
import com.solvalio.live.pk.dialog.RandomMatchDialog;
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.lovebirds.PhoneScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import stubserver.Db;
import stubserver.LivePaths;

/**
 * PK random match: a live host opens the PK menu and starts a random match with nobody waiting, so
 * the match page counts down and after its minute offers 再次匹配, which starts it again; another
 * host then starts a random match, the server pairs the two rooms into one PK, the match page shows
 * the opponent and the control bar turns to PK mode, where the host's PK button ends the PK
 * (surrender, confirmed).
 */
@RunWith(RobolectricTestRunner.class)
public class LivePkMatchTest extends LiveJobsBase {

    @Test
    public void randomMatchPairsTwoRooms() throws Exception {
        Db.Account other = account("13800000082", 2, "hostB");
        LivePaths.Room second = live.openRoom(other.userId);
        live.covers.put(me.userId, server.url() + "/static/cover.png");
        nimLogin(me);
        LiveHostActivity host = goLive().get();
        RxAndroidPlugins.reset(); // from here the match countdown ticks on the main looper, by this clock
        TestScheduler clock = new TestScheduler();
        // Timers on the computation scheduler now wait for this clock, so the countdown moves only
        // through advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // The room the server holds for this host once live; its roomId is matched against the
        // waiting list, and its pkRoomId is read after pairing.
        LivePaths.Room mine = live.liveRoomOf(me.userId);
        FragmentManager fm = host.getSupportFragmentManager();
        ColorFilterGridBinding bar = find(fm, LiveControlBoardFragment.class).binding;

        bar.getRoot().findViewById(R.id.cfi_pk).performClick();
        idle();
        Fragment menu = find(fm, PkMenuFragment.class);
        assertNotNull(menu);
        PhoneScreen.layOut(menu.getView().getRootView());
        PhoneScreen.assertShows(menu.getView().findViewById(R.id.ll_random), "随机匹配");
        PhoneScreen.assertShows(menu.getView().findViewById(R.id.livepk_df_v1), "人正在玩");   // each count under its own row
        PhoneScreen.assertShows(menu.getView().findViewById(R.id.livepk_df_v2), "人直播中");
        menu.getView().findViewById(R.id.ll_random).performClick();
        idle();
        View page = find(fm, RandomMatchDialog.class).getView();
        PhoneScreen.layOut(page.getRootView());
        PhoneScreen.assertShows(page.findViewById(R.id.tv_cancel), "取消匹配");
        LivePkItemBinding match = DataBindingUtil.getBinding(page);
        assertEquals(0, match.getType());   // counting down: nobody was waiting
        // The server keeps a waiting room's roomId in matching; it is still there after the retry
        // below, which is what lets the second host's request find it.
        assertTrue(live.matching.contains(mine.roomId));
        clock.advanceTimeBy(60, TimeUnit.SECONDS); // nobody within the minute: the button offers another match
        idle();
        assertEquals(2, match.getType());
        PhoneScreen.assertShows(page.findViewById(R.id.tv_cancel), "再次匹配");
        // The same tv_cancel button serves as cancel and as retry; in state 2 the click starts a
        // new match and the type goes back to 0.
        page.findViewById(R.id.tv_cancel).performClick();
        idle();
        assertEquals(0, match.getType());
        PhoneScreen.assertShows(page.findViewById(R.id.tv_cancel), "取消匹配");
        assertTrue(live.matching.contains(mine.roomId));

        signIn(other); // the other host starts a random match: the server pairs it with the waiting room
        // Subscribed with no handlers; the checks below read the server's room objects right after
        // this line, so the request must have completed by then.
        PkApi.startRandomMatch(second.roomId).subscribe();
        // Back to the first host, so that later calls from the app act as this host again.
        signIn(me);
        assertTrue(mine.pkRoomId != 0);
        assertEquals(mine.pkRoomId, second.pkRoomId);
        LivePaths.Pk pk = live.pks.get(mine.pkRoomId);
        // The host that asked second becomes roomA and the room already waiting becomes roomB, so
        // this order depends on which room entered matching first.
        assertEquals(second.roomId, pk.roomA);
        assertEquals(mine.roomId, pk.roomB);
        // the PK start (614) reaches the host: the match page shows the opponent, the bar is in PK mode
        await(() -> match.getType() == 1);
        assertEquals(1, match.getType());
        // Position 2 of the control grid is PK mode; the next click on cfi_pk therefore asks to
        // end the PK instead of opening the menu.
        assertEquals(2, bar.getPosition());

        bar.getRoot().findViewById(R.id.cfi_pk).performClick();
        idle();
        // The confirm button of the dialog sends the surrender; after idle the PK has a non-zero
        // end and the bar is back at position 0.
        find(fm, DialogBuilder.class).getView().findViewById(R.id.bt_dialog_sure).performClick();
        idle();
        assertTrue(pk.end != 0);
        assertEquals(0, bar.getPosition());
    }
}
