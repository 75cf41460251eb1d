/*
 * Opens the contribution page for the signed-in user's own id through FunctionActivity and moves
 * to the second outer tab, then the fourth period tab. It finds the switch in the child fragment
 * whose "type" argument is 4 and taps it. The server's record, live.contribShown, must then hold 1
 * for this user. The account, the stub paths and helpers such as idle and find come from
 * LiveJobsBase.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.solvalio.live.contribution.ContributionCountFragment;
import com.solvalio.live.contribution.ContributionFragment;
import com.solvalio.live.contribution.LiveContributionChildFragment;
import com.solvotix.common.component.base.FunctionActivity;
import com.solvotix.lovebirds.PhoneScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Contribution ranking's "hide list" switch: on her own ranking a host turns the switch on and
 * the server then hides her list from others.
 */
@RunWith(RobolectricTestRunner.class)
public class ContributionSwitchTest extends LiveJobsBase {

    /**
     * Depth-first search for the first view of the given type, checking the root itself first;
     * returns null when none exists.
     */
    private static <T extends View> T view(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = view(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void hostHidesHerList() {
        // Trampolining the computation scheduler makes that timer fire synchronously, so the tabs
        // exist after the next idle.
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline()); // the page builds its tabs after a 100 ms timer
        Bundle args = new Bundle();
        args.putLong("toUserId", me.userId);
        // start only builds and sends the intent; the shadow application captures it, and the
        // activity is then built from that intent so it hosts the named fragment.
        FunctionActivity.start(RuntimeEnvironment.getApplication(), args, ContributionFragment.class.getName());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity activity = Robolectric.buildActivity(FunctionActivity.class, started).setup().get();
        idle();
        ContributionFragment page = find(activity.getSupportFragmentManager(), ContributionFragment.class);
        // Page 1 is the second outer tab; the count fragment can only be found after idling.
        view(page.getView(), ViewPager.class).setCurrentItem(1);
        idle();
        ContributionCountFragment periods = find(activity.getSupportFragmentManager(), ContributionCountFragment.class);
        // Period page 3 is the fourth tab, whose child carries type 4.
        view(periods.getView(), ViewPager.class).setCurrentItem(3);
        idle();

        Switch hide = null;
        for (Fragment f : periods.getChildFragmentManager().getFragments()) {
            // Children are matched by their "type" argument, not by pager position; if several
            // match, the last one wins.
            if (f instanceof LiveContributionChildFragment && f.getArguments().getInt("type") == 4) hide = view(f.getView(), Switch.class);
        }
        assertTrue(!hide.isChecked());
        PhoneScreen.layOut(activity);
        PhoneScreen.assertShows(hide, "显示贡献榜");
        // A lone ACTION_UP at 0,0 is dispatched instead of performClick.
        hide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();

        assertTrue(hide.isChecked());
        // After the toggle, the server holds 1 for this user.
        assertEquals(Integer.valueOf(1), live.contribShown.get(me.userId));
    }
}
