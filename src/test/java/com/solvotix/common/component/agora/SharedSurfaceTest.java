/*
 * Checks that the one SurfaceView used for the sitting preview is moved between screens rather
 * than created again. It is first found in fl_sit_video, then must have fl_float_video as parent
 * once FloatVideoService is created. After a tap on the window rebuilds AvVideoChatActivity, it
 * must sit in the new screen's fl_sit_video. The test uses me, server and openMain from
 * AppTestBase. It pumps the main looper between short real sleeps so work on other threads can
 * post back.
 */
package com.solvotix.common.component.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.component.FloatVideoService;
import com.solvotix.onetonechat.core.AvVideoChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.TimeUnit;

/**
 * The shared camera surface: from the main screen she sits and waits; the "small window" button hands
 * the screen's camera preview and its waiting room over to the floating window (through
 * VideoChatConfig), which shows that same preview once the screen has closed; a tap on the window
 * brings the screen back with that preview again.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedSurfaceTest extends AppTestBase {

    /**
     * Depth-first search that checks the view itself first, then each child in order; it returns
     * the first SurfaceView found, or null if there is none.
     */
    private static SurfaceView surfaceIn(View view) {
        if (view instanceof SurfaceView) return (SurfaceView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SurfaceView found = surfaceIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Drains recorded activity starts, discarding any that name another class; it returns null
     * once the queue is empty, so a caller gets null rather than the wrong screen.
     */
    private static Intent nextStarted(Class<?> type) {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName())));
        return next;
    }

    @Test
    public void floatingWindowShowsTheSittingPreview() throws Exception {
        me.sex = 2;
        me.coverUrl = server.url() + "/static/cover.png"; // sitting needs a cover
        openMain();
        ObjectInject.getInstance().startWaiting(); // the hall's "sit and wait" (MainActivity.w, looked up by name)
        ActivityController<AvVideoChatActivity> controller =
                Robolectric.buildActivity(AvVideoChatActivity.class, nextStarted(AvVideoChatActivity.class)).setup();
        AvVideoChatActivity screen = controller.get();
        // Ten rounds of 20 ms real sleep plus 100 ms of looper time let background work post back
        // and delayed main-thread tasks run, so the preview is attached before it is searched for.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        SurfaceView preview = surfaceIn(screen.findViewById(R.id.fl_sit_video));
        assertNotNull(preview);

        // The button is pressed with overlay drawing allowed; the screen is then expected to
        // finish and start FloatVideoService.
        ShadowSettings.setCanDrawOverlays(true);
        screen.findViewById(R.id.iv_float_window).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // The screen is fully destroyed before the service is created, so the later assertions
        // show the surface outlived the screen that first held it.
        controller.pause().stop().destroy();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FloatVideoService.class.getName(), started.getComponent().getClassName());
        // getNextStartedService only returns the recorded intent; buildService(...).create runs
        // the service's onCreate, after which the preview must sit in fl_float_video.
        Robolectric.buildService(FloatVideoService.class, started).create();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.fl_float_video, ((View) preview.getParent()).getId());

        // a tap on the floating window brings the sit-waiting screen back with the same preview
        ((View) preview.getParent().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent back = nextStarted(AvVideoChatActivity.class);
        // The default false makes a missing isJoinChannel extra fail the assertion.
        assertTrue(back.getBooleanExtra("isJoinChannel", false));
        AvVideoChatActivity again = Robolectric.buildActivity(AvVideoChatActivity.class, back).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.fl_sit_video, ((View) preview.getParent()).getId());
        // assertSame shows the parent is the rebuilt screen's container, not the destroyed
        // screen's view with the same id.
        assertSame(again.findViewById(R.id.fl_sit_video), preview.getParent());
    }
}
