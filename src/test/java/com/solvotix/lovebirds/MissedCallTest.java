/*
 * Registers a new ActivityTracker and drives a bare FragmentActivity through pause and resume
 * cycles. A resume right after a pause must show no MissedCallDF. A resume after a 2.1 s sleep
 * must show the dialog with the server's count of 3, and the server must then have dropped that
 * count. A second long pause finds nothing left, so it shows nothing.
 */
package com.solvotix.lovebirds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solvotix.lovebirds.component.df.MissedCallDF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import stubserver.AppPaths;

/**
 * Missed-call popup: coming back to the app after more than 2 s away, the tracker asks the server for
 * missed calls and shows their count once; a short pause or no missed calls shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MissedCallTest extends AppTestBase {

    @Test
    public void popupShowsTheServersCountAfterComingBack() throws InterruptedException {
        ActivityTracker tracker = new ActivityTracker();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker);
        // Stores 3 missed calls for "me"; the popup text must show that number.
        server.paths(AppPaths.class).missedCalls.put(me.userId, 3);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        assertTrue(tracker.isForeground());

        controller.pause();
        assertTrue(tracker.isBackground());
        controller.resume();                       // back at once: not asked
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog(controller.get()));

        controller.pause();
        // A real 2100 ms sleep, just over the 2 s in the class comment; the time away is measured
        // by the clock here, not by looper idling.
        Thread.sleep(2100);
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        MissedCallDF df = dialog(controller.get());
        assertEquals("你有 3 个未接来电", ((com.solvotix.lovebirds.databinding.MissedCallBinding) androidx.databinding.DataBindingUtil.getBinding(df.getView())).missCallText.getText().toString());
        // The server's entry is gone after the fetch, which is why the third long pause below
        // shows no dialog.
        assertFalse(server.paths(AppPaths.class).missedCalls.containsKey(me.userId));
        df.dismiss();

        controller.pause();
        Thread.sleep(2100);
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog(controller.get()));
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(tracker);
    }

    private static MissedCallDF dialog(FragmentActivity activity) {
        // Returns the first MissedCallDF among the added fragments, or null if there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MissedCallDF) return (MissedCallDF) f;
        }
        return null;
    }
}
