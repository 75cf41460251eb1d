/*
 * Covers DialogActivity's static show methods. Each one only records a start intent; open turns it
 * into a live DialogActivity, and dialogOf takes its first fragment as the DialogBuilder. One test
 * checks single-button text and that pressing the button finishes the activity. Another registers
 * a Receiver on the default EventBus and checks that the two-button form's right button posts one
 * EventBusAction with the given type and arg. The last checks that a delayed dialog survives
 * recreation and closes after its delay.
 */
package com.solvotix.common.component.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.example.component_common.binding.DialogAltBaseBinding;
import com.example.component_common.binding.DialogBaseBinding;
import com.solvotix.common.component.entity.EventBusAction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The alert dialog from anywhere (DialogActivity hosting DialogBuilder): one button closes it;
 * with two, the right button posts the caller's event with its data and closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogTest {

    public static class Receiver {
        final List<EventBusAction> actions = new ArrayList<>();

        @Subscribe
        public void onEvent(EventBusAction action) {
            actions.add(action);
        }
    }

    @Before
    public void setUp() {
        // the Application does this (a fresh one per test); blankj keeps the first one otherwise
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Idling runs queued main-looper work, such as a pending fragment commit, before the caller
     * reads the fragment list.
     */
    private DialogActivity open() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DialogActivity activity = Robolectric.buildActivity(DialogActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private DialogBuilder dialogOf(DialogActivity activity) {
        // Relies on the DialogBuilder being the first fragment; an empty list throws
        // IndexOutOfBoundsException and any other fragment fails the cast.
        return (DialogBuilder) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void oneButtonShowsTextAndCloses() {
        DialogActivity.showWithContent(null, "余额不足", null, "知道了");
        DialogActivity activity = open();
        DialogBuilder dialog = dialogOf(activity);
        assertTrue(dialog.isShowing());
        DialogBaseBinding binding = dialog.singleBinding;
        assertEquals("余额不足", binding.contentText.getText().toString());
        assertEquals("知道了", binding.sureButton.getText().toString());

        binding.sureButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void twoButtonsRightPostsTheEvent() {
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        try {
            // The two button labels come fourth and fifth, left then right, as the assertions
            // show; 3 and "1007" must come back as the event's type and arg.
            DialogActivity.showWithEvent(null, "是否预约?", "1007", "取消", "立即预约", 3);
            DialogActivity activity = open();
            DialogAltBaseBinding binding = dialogOf(activity).twoBinding;
            TextView right = binding.sureButton;
            assertEquals("立即预约", right.getText().toString());
            assertEquals("取消", binding.cancelButton.getText().toString());

            right.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, receiver.actions.size());
            assertEquals(3, receiver.actions.get(0).getType());
            assertEquals("1007", receiver.actions.get(0).getArg());
            assertTrue(activity.isFinishing());
        } finally {
            // Unregistered in finally so a failing assertion does not leave the receiver on the
            // process-wide default bus for later tests.
            EventBus.getDefault().unregister(receiver);
        }
    }

    @Test
    public void delayedDialogClosesAfterRotation() throws Exception {
        // The last argument is the close delay in milliseconds, 2000 here.
        DialogActivity.showWithDelay(null, null, "已结束", "知道了", 2000);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<DialogActivity> controller = Robolectric.buildActivity(DialogActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys the activity and builds a new one as a rotation would;
        // controller.get() then returns the new instance, and its dialog must still be showing.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogOf(controller.get()).isShowing());
        // Sleeps 2.5 s, past the 2000 ms delay, then idles so a close posted to the main looper
        // has run before the check.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }
}
