/*
 * Drives HotVideoLayout and RadiusHotVideoLayout inside a Robolectric activity, with time taken
 * from a TestScheduler so the countdown can be stepped in exact milliseconds. setUp routes
 * RxJava's computation scheduler to that clock and the main-thread scheduler to trampoline, so
 * timed work waits for advanceTimeBy and its results land at once on the test thread. tearDown
 * resets both hooks so later tests get the usual schedulers. Each test sets a URL, idles the main
 * looper so playback starts, then advances the clock and reads the player, the countdown bar and
 * the listener counts.
 */
package com.solvotix.common.component.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.example.component_common.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.solvotix.fxloglib.core.FxLogConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/**
 * The muted preview video (also in its rounded form): playback starts on the URL, and once the
 * picture shows, the countdown bar drains over the last 10 s of the allowed time and then the
 * preview stops.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewVideoTest {
    /**
     * Virtual clock shared by the scheduler hook and the test. It moves only when a test calls
     * advanceTimeBy, and JUnit gives each test a fresh instance.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        // Utils and FxLogConfig are set up against the application before any view is built, with
        // logging told not to load its library or write to disk.
        Utils.init(RuntimeEnvironment.getApplication());
        FxLogConfig.with(RuntimeEnvironment.getApplication()).logIsLoadLib(false).logIsOpenWriteDisk(false);
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void playsThenCountsDownAndStops() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HotVideoLayout preview = new HotVideoLayout(activity);
        preview.onFinishInflate(); // what inflating it from a layout does
        FrameLayout root = new FrameLayout(activity);
        root.addView(preview);
        activity.setContentView(root);
        // Index 0 counts onBegin calls and index 1 counts onRelease calls. An array lets the
        // anonymous listener change them.
        int[] events = {0, 0};
        preview.setOnPlayStatusListener(new HotVideoLayout.PlayStatusListener() {
            @Override
            public void onBegin() {
                events[0]++;
            }

            @Override
            public void onRelease() {
                events[1]++;
            }
        });
        // 15 s allowed in all, so the 10 s countdown window opens at 5 s.
        preview.setMaxLimit(15);

        preview.setData("rtmp://127.0.0.1/live/anchor1");
        // Runs the posted main-thread work that starts playback and fires onBegin.
        shadowOf(Looper.getMainLooper()).idle();
        PLVideoTextureView video = preview.findViewById(R.id.plv_uservideo);
        ProgressBar bar = preview.findViewById(R.id.pb_video_countdown);
        assertTrue(video.isPlaying());
        assertEquals(1, events[0]);

        // 5 s until the countdown starts plus 5 s into it. With 100 ticks over 10 s, the bar shows
        // 100 - 51 = 49.
        clock.advanceTimeBy(5000 + 5000, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(49, bar.getProgress()); // tick 51 of 100 at 10 s

        // At 15 s the allowed time is used up: the preview releases once, stops the player and
        // hides the bar.
        clock.advanceTimeBy(5000, TimeUnit.MILLISECONDS);
        assertEquals(1, events[1]);
        assertFalse(video.isPlaying());
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void aNewVideoGetsTheWholeTime() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HotVideoLayout preview = new HotVideoLayout(activity);
        preview.onFinishInflate();
        activity.setContentView(preview);
        preview.setMaxLimit(15);
        preview.setData("rtmp://127.0.0.1/live/anchor1");
        shadowOf(Looper.getMainLooper()).idle();
        // Ten seconds into the first video, so its countdown is already running.
        clock.advanceTimeBy(10000, TimeUnit.MILLISECONDS);
        // Starting a second URL must restart the allowed time rather than carry on the first
        // one's.
        preview.setData("rtmp://127.0.0.1/live/anchor2");
        shadowOf(Looper.getMainLooper()).idle();

        clock.advanceTimeBy(10000, TimeUnit.MILLISECONDS); // the first video's 15 s are over
        // If the first video's timer had kept running, the preview would have stopped at 15 s and
        // this would fail.
        assertTrue(((PLVideoTextureView) preview.findViewById(R.id.plv_uservideo)).isPlaying());
        assertEquals(49, ((ProgressBar) preview.findViewById(R.id.pb_video_countdown)).getProgress()); // its own tick 51
    }

    @Test
    public void roundedPreviewPlaysItsUrl() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RadiusHotVideoLayout preview = new RadiusHotVideoLayout(activity);
        preview.onFinishInflate();
        // Data is set before the view is attached, unlike in the other tests.
        preview.setData("rtmp://127.0.0.1/live/anchor1", "anchor1");
        activity.setContentView(preview);
        shadowOf(Looper.getMainLooper()).idle();

        // In the rounded layout this id is a FrameLayout holding the player as its single child,
        // not the player itself.
        FrameLayout frame = preview.findViewById(R.id.plv_uservideo);
        assertEquals(1, frame.getChildCount());
        assertTrue(((PLVideoTextureView) frame.getChildAt(0)).isPlaying());
    }
}
