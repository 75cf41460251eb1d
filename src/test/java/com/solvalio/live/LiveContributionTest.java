/*
 * Runs two host pages against the stub server with every Rx scheduler trampolined, so requests and
 * timers finish inline. The open helper starts FunctionActivity with a fragment class name, builds
 * the recorded intent into an activity and idles the looper. find searches the fragment tree for a
 * fragment of a given type. The gift helper writes gift records straight into the stub database.
 * The ranking test reads the sorted list from the child fragment's view model. The summary test
 * reads the viewer count and points from two TextViews.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.solvalio.live.contribution.ContributionFragment;
import com.solvalio.live.contribution.LiveCloseAnchorFragment;
import com.solvalio.live.contribution.LiveContributionChildFragment;
import com.solvalio.live.entity.RankInfo;
import com.solvalio.live.entity.RoomInfo;
import com.solvalio.live.viewmodel.ContribRankViewModel;
import com.solvotix.common.component.base.FunctionActivity;
import com.solvotix.common.component.entity.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Db;
import stubserver.LivePaths;
import stubserver.StubServer;

/**
 * A host's contribution ranking lists the givers by what they gave, and the host's end-of-live
 * summary shows the live's figures from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveContributionTest {
    /**
     * Both fields are replaced in every setUp, so no test sees another test's server state or
     * account.
     */
    private StubServer server;
    private Db.Account me;

    @Before
    public void setUp() {
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // the ranking page builds its tabs after a 100 ms timer
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        // A single account is the logged-in host, and every gift record in this class is addressed
        // to it.
        me = server.db().createAccount("13800000071", 2, "host");
        // The id is narrowed to int here, so an account id above Integer.MAX_VALUE would not
        // survive this cast.
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * The start only records an intent on the application; the activity is built from it and the
     * looper is idled once before returning.
     */
    private FragmentActivity open(Bundle args, String fragmentClass) {
        FunctionActivity.start(RuntimeEnvironment.getApplication(), args, fragmentClass);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity activity = Robolectric.buildActivity(FunctionActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Searches depth first, each fragment before its child fragments, and returns the first match,
     * or null when no fragment of that type exists.
     */
    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Writes a gift straight into the stub's records, addressed to me with the given price and
     * scene 1, without going through any request.
     */
    private void gift(Db.Account from, long price) {
        Db.GiftRecord g = new Db.GiftRecord();
        g.fromUserId = from.userId;
        g.toUserId = me.userId;
        g.price = price;
        g.scene = 1;
        server.db().giftRecords.add(g);
    }

    @Test
    public void rankingListsGiversByValue() {
        Db.Account small = server.db().createAccount("13800000072", 1, "small");
        Db.Account big = server.db().createAccount("13800000073", 1, "big");
        // small gives 10 and 5, so 15 in all, and big gives 30, so the ranking should list big
        // first with 30 and then small with 15, two rows for three records.
        gift(small, 10);
        gift(big, 30);
        gift(small, 5);

        Bundle args = new Bundle();
        args.putLong("toUserId", me.userId);
        FragmentActivity activity = open(args, ContributionFragment.class.getName());
        // An extra idle after open lets the ranking page's tabs and their first load finish.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment child = find(activity.getSupportFragmentManager(), LiveContributionChildFragment.class);
        // ViewModelProviders.of(child) returns the view model scoped to that fragment, so this
        // reads the same list the page shows.
        List<RankInfo> ranks = ViewModelProviders.of(child).get(ContribRankViewModel.class).getRankList().getValue();
        assertEquals(2, ranks.size());
        assertEquals(big.userId, ranks.get(0).getUserid());
        assertEquals(30, ranks.get(0).getContributionValue());
        assertEquals(small.userId, ranks.get(1).getUserid());
        assertEquals(15, ranks.get(1).getContributionValue());
    }

    @Test
    public void hostSummaryShowsTheLiveFigures() {
        LivePaths live = server.paths(LivePaths.class);
        LivePaths.Room room = live.openRoom(me.userId);
        // Two viewer ids and 120 points are set before the room is ended, so the summary has known
        // figures to show.
        room.viewers.add(1L);
        room.viewers.add(2L);
        room.integral = 120;
        live.endRoom(room);

        Bundle args = new Bundle();
        args.putLong("roomId", room.roomId);
        // An empty RoomInfo goes under its simple class name as the argument key.
        args.putSerializable(RoomInfo.class.getSimpleName(), new RoomInfo());
        FragmentActivity activity = open(args, LiveCloseAnchorFragment.class.getName());

        String viewers = ((TextView) activity.findViewById(R.id.tv_viewers)).getText().toString();
        String points = ((TextView) activity.findViewById(R.id.tv_integral)).getText().toString();
        // Each text is expected to hold a label, a line break and then the figure, so with two
        // viewers the viewer text ends in a newline followed by 2.
        assertTrue(viewers, viewers.endsWith("\n2"));
        assertTrue(points, points.endsWith("\n120"));
    }
}
