/*
 * Drives ReservationCountdownLayout on a virtual clock. The computation scheduler is swapped for a
 * TestScheduler, so seconds pass only when the test advances them, and main-thread work is
 * trampolined so it runs at once. The countdown starts with arguments 3 and 1, and the listener
 * records that it was called in an AtomicBoolean. The text is checked after 0 and 2 seconds; after
 * 3 seconds the view must be gone and the listener must have run.
 */
package com.solvotix.onetonechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvotix.onetonechat.component.view.ReservationCountdownLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/** Reservation countdown: counts a booked call down second by second, then hides and tells its listener. */
@RunWith(RobolectricTestRunner.class)
public class ReservationCountdownTest {

    /**
     * Removes the scheduler handlers the test installed, so later tests in the same process get
     * the real schedulers.
     */
    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void countsDownThenHidesAndCallsBack() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ReservationCountdownLayout countdown = (ReservationCountdownLayout) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.reservation_countdown_layout, null, false);
        TextView time = countdown.findViewById(R.id.tv_time);
        AtomicBoolean cancelled = new AtomicBoolean();

        countdown.startCountdown(3, 1, () -> cancelled.set(true));
        // Advancing by zero runs the tasks that are due now, including the first tick, without
        // moving the clock.
        clock.advanceTimeBy(0, TimeUnit.SECONDS);
        // Idling runs anything the view posted to the main looper, so its visibility is set before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertEquals("00:03", time.getText().toString());

        // Two more seconds pass: 3 minus 2 leaves 00:01.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        assertEquals("00:01", time.getText().toString());

        // At the third second the count reaches zero, so the view hides and the listener runs.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(cancelled.get());
        assertEquals(View.GONE, countdown.getVisibility());
    }
}
