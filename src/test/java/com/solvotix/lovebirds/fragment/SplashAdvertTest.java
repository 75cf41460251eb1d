/*
 * Serves a splash advert with a two-second display time and checks both ways out of it. When the
 * countdown ends, the stored login opens the main screen; a tap on the advert opens the advert
 * link and the main screen, and the countdown then starts nothing more. RxJava's computation
 * scheduler is replaced by a TestScheduler before each test, so the countdown moves only when the
 * test advances that clock. Image loading still runs on real threads, so launchToAdvert polls in
 * real time until the skip button has text. started() drains the recorded activity starts, so each
 * call sees only what was started since the previous one.
 */
package com.solvotix.lovebirds.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.LoginActivity;
import com.solvotix.lovebirds.MainActivity;
import com.solvotix.lovebirds.component.activity.WebActivity;
import com.yuntun.huayuanvideochat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.CorePaths;
import stubserver.Db;

/** The splash with the server's advert: the countdown, then auto-login with the stored token; a tap opens the ad link. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdvertTest extends AppTestBase {
    private final TestScheduler clock = new TestScheduler();
    private String link;

    @Before
    public void advert() {
        // Every computation-scheduler lookup now returns the test clock, so the countdown timer
        // created during launch is driven by clock and not by real time.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        link = server.url() + "/web/ad";
        CorePaths core = server.paths(CorePaths.class);
        core.adverts.clear();
        // "show_time" 2 is the countdown length that later reads "跳过 2" and reaches zero after two
        // advanced seconds; "isNeedLogin" is 0 and "nav_link" is the page the tap must open.
        core.adverts.add(Db.map("pic", server.url() + "/static/advert.png", "nav_link", link, "show_time", 2, "isNeedLogin", 0));
    }

    /** Launches the app and waits (real time: Glide's threads) until the advert is shown with its skip button. */
    private LoginActivity launchToAdvert() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launcherIntent()).setup().get();
        TextView skip = login.findViewById(R.id.tv_ad);
        // Polls at most 400 times at 25 ms, about 10 seconds, until the skip text appears. Each
        // round runs queued main-looper work and any actions due on the test clock.
        for (int i = 0; i < 400 && skip.getText().length() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            clock.triggerActions();
        }
        // If the advert never showed, the loop ends with empty text and this assert fails.
        assertEquals("跳过 2", skip.getText().toString());
        return login;
    }

    /** Class names of the screens the splash opened, in any order. */
    private static java.util.Set<String> started(LoginActivity login) {
        java.util.Set<String> names = new java.util.HashSet<>();
        // getNextStartedActivity removes each intent it returns, so the loop drains every start
        // recorded so far.
        for (Intent i = shadowOf(login).getNextStartedActivity(); i != null; i = shadowOf(login).getNextStartedActivity()) {
            // Web screens get their url appended after a space, so the same class opened with
            // different links counts as different entries.
            names.add(i.getComponent().getClassName() + (i.hasExtra("url") ? " " + i.getStringExtra("url") : ""));
        }
        return names;
    }

    @Test
    public void countdownEndsInAutoLogin() throws InterruptedException {
        LoginActivity login = launchToAdvert();
        // One advanced second turns "跳过 2" into "跳过 1".
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals("跳过 1", ((TextView) login.findViewById(R.id.tv_ad)).getText().toString());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        // The second second ends the countdown; the two idle rounds let the auto-login request and
        // its answer finish before the starts are read.
        idle(2);
        assertEquals(java.util.Collections.singleton(MainActivity.class.getName()), started(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void tapOnTheAdvertOpensItsLinkAndLogsIn() throws InterruptedException {
        LoginActivity login = launchToAdvert();
        login.findViewById(R.id.iv_ad).performClick();
        idle(2);
        // A tap gives exactly two starts, the advert's web page with its link and the main screen,
        // compared as a set because their order is not checked.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(MainActivity.class.getName(),
                WebActivity.class.getName() + " " + link)), started(login));
        // the tap ends the countdown: its end does not log in again
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        idle(2);
        // An empty set after the clock has passed the countdown's end shows the tap cancelled the
        // timer; a second login would have started MainActivity again.
        assertEquals(java.util.Collections.emptySet(), started(login));
    }
}
