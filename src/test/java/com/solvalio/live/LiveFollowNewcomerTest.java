/*
 * Opens the live lobby in FunctionActivity against StubServer and checks which hosts two of its
 * pager tabs list. setUp resets the server, publishes its URL, makes Rx io and main-thread work
 * run inline and signs a viewer into User, and tearDown removes the Rx hooks. The test seeds a
 * followed host and an unfollowed veteran, both live and paired in one PK. It then switches the
 * pager to each tab and reads that tab's adapter data through rows. A tab holds rows only after it
 * has been shown and the main looper has idled, so each read comes after a page switch and an
 * idle.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solvalio.live.entity.LiveAnchor;
import com.solvalio.live.rank.FollowRankFragment;
import com.solvalio.live.rank.LiveRankFragment;
import com.solvalio.live.rank.NewUserRankFragment;
import com.solvotix.common.component.base.FunctionActivity;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.common.component.entity.User;
import com.solvotix.lovebirds.PhoneScreen;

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
 * The lobby's followed tab lists only the live hosts I follow; the newcomer tab lists the live
 * hosts who joined this week.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveFollowNewcomerTest {
    private StubServer server;
    private Db.Account me;

    @Before
    public void setUp() {
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        // Trampoline runs scheduled work at once on the calling thread, so an HTTP call made by a
        // screen has delivered its result before the looper idle returns, and the assertions can
        // read it directly.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        me = server.db().createAccount("13800000101", 1, "viewer");
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @SuppressWarnings("unchecked")
    private List<LiveAnchor> rows(Fragment lobby, Class<?> tab) {
        for (Fragment child : lobby.getChildFragmentManager().getFragments()) {
            if (tab.isInstance(child)) {
                RecyclerView list = child.getView().findViewById(R.id.recycler_view);
                return ((BaseRecyclerAdapter<LiveAnchor, ?>) list.getAdapter()).getData();
            }
        }
        return null;
    }

    @Test
    public void followedAndNewcomerTabs() {
        LivePaths live = server.paths(LivePaths.class);
        Db.Account followed = server.db().createAccount("13800000102", 2, "followed");
        Db.Account veteran = server.db().createAccount("13800000103", 2, "veteran");
        // The long literal keeps the product long: 30 × 24 × 3600 × 1000 = 2,592,000,000 ms, which
        // is above the int limit of 2,147,483,647. Backdating the veteran by 30 days keeps it off
        // the newcomer tab, while the followed host, created just now, counts as new.
        veteran.createTime = System.currentTimeMillis() - 30L * 24 * 3600 * 1000;
        // Only one of the two hosts is followed, so the followed tab has to leave the veteran out.
        server.db().follow(me, followed.userId);
        live.startPk(live.openRoom(followed.userId), live.openRoom(veteran.userId));

        FunctionActivity.start(RuntimeEnvironment.getApplication(), null, LiveRankFragment.class.getName());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity activity = Robolectric.buildActivity(FunctionActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LiveRankFragment lobby = (LiveRankFragment) ((FunctionActivity) activity).getContentFragment();

        // a tab loads when it is first shown
        lobby.binding.viewPager.setCurrentItem(2);
        // Idling after the switch to index 2 lets the pager create the followed tab and run its
        // first load.
        shadowOf(Looper.getMainLooper()).idle();
        List<LiveAnchor> follows = rows(lobby, FollowRankFragment.class);
        assertEquals(1, follows.size());
        assertEquals(followed.userId, follows.get(0).getUserId());
        // the followed host's card shows, with the PK mark of her room's PK
        PhoneScreen.layOut(activity);
        // The card is the first child row of the followed tab's list, which exists only after the
        // screen layout just done. If more than one FollowRankFragment were present, the last one
        // found would be used.
        View card = null;
        for (Fragment child : lobby.getChildFragmentManager().getFragments()) {
            if (child instanceof FollowRankFragment) card = ((RecyclerView) child.getView().findViewById(R.id.recycler_view)).getChildAt(0);
        }
        PhoneScreen.assertShows(card.findViewById(R.id.tv_nickname), "followed");
        PhoneScreen.assertShows(card.findViewById(R.id.lot_pk));
        // Index 1 is the newcomer tab. The fresh followed host is listed and the backdated veteran
        // is not, although both are live.
        lobby.binding.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        List<LiveAnchor> newcomers = rows(lobby, NewUserRankFragment.class);
        assertEquals(1, newcomers.size());
        assertEquals(followed.userId, newcomers.get(0).getUserId());
    }
}
