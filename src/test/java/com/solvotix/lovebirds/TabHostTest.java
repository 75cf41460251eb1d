/*
 * Opens the main screen and reads the tab fragments from the child fragment manager of the
 * fragment in android.R.id.content. A tab counts as shown when it is added and not hidden. The
 * live rank tab is shown first, and clicking the mine tab swaps it for MeFragment. A RoutStrategy
 * posted on the default EventBus with mainfragment/switchtab/ and liverank/backHome brings the
 * live rank tab back and sets its pager to page 0.
 */
package com.solvotix.lovebirds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solvalio.live.rank.LiveRankFragment;
import com.solvotix.common.component.entity.RoutStrategy;
import com.solvotix.lovebirds.fragment.MeFragment;
import com.yuntun.huayuanvideochat.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen's tab host: tab clicks and the route events other screens post. */
@RunWith(RobolectricTestRunner.class)
public class TabHostTest extends AppTestBase {
    private static FragmentManager tabs(MainActivity main) {
        // If no fragment sits in the content view, findFragmentById returns null and this line
        // throws.
        return main.getSupportFragmentManager().findFragmentById(android.R.id.content).getChildFragmentManager();
    }

    private static boolean shown(FragmentManager fm, Class<? extends Fragment> type) {
        // Tabs are looked up by their class's simple name used as the fragment tag.
        Fragment f = fm.findFragmentByTag(type.getSimpleName());
        return f != null && f.isAdded() && !f.isHidden();
    }

    @Test
    public void tabsFollowClicksAndRouteEvents() {
        timersOnMainLooper();
        MainActivity main = openMain();
        FragmentManager fm = tabs(main);
        assertTrue(shown(fm, LiveRankFragment.class));

        main.findViewById(R.id.tv_mine_tab).performClick();
        idle(1);
        assertTrue(shown(fm, MeFragment.class));
        assertFalse(shown(fm, LiveRankFragment.class));

        LiveRankFragment live = (LiveRankFragment) fm.findFragmentByTag(LiveRankFragment.class.getSimpleName());
        // Page 1 is set first, so a pager back at 0 proves the route event reset it rather than it
        // staying at its default.
        live.binding.viewPager.setCurrentItem(1);
        EventBus.getDefault().post(new RoutStrategy("", "mainfragment/switchtab/", "liverank/backHome"));
        idle(1);
        assertTrue(shown(fm, LiveRankFragment.class));
        assertFalse(shown(fm, MeFragment.class));
        assertEquals(0, live.binding.viewPager.getCurrentItem());
    }
}
