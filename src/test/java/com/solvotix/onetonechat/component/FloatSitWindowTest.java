/*
 * Tests the floating window of the sit-and-wait screen. tapFloatButton opens the main screen,
 * starts sit-waiting the way the main screen does, builds the resulting call screen and taps its
 * float button, with the overlay permission either granted or refused. floatWindow checks that the
 * screen finished and runs it to destroy. It then finds the float service among the started
 * services, creates it, and returns the newest window-manager view as the overlay. One test closes
 * the overlay by posting the close event; the other first goes through the settings round trip for
 * the permission.
 */
package com.solvotix.onetonechat.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.solvotix.common.component.dialog2.PermissionDialogFragment;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.lovebirds.MainActivity;
import com.solvotix.onetonechat.CallTestBase;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.component.entity.FloatServiceClose;
import com.solvotix.onetonechat.core.AvVideoChatActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

import stubserver.CallPaths;

/** Floating sit-wait window: minimising the sit-and-wait screen keeps her camera in an overlay and her place in the pool; a call taking over closes it and ends the sitting. */
@RunWith(RobolectricTestRunner.class)
public class FloatSitWindowTest extends CallTestBase {

    @Test
    public void overlayKeepsTheSittingUntilACallTakesOver() {
        // The permission is granted up front, so the tap floats the window straight away.
        ActivityController<AvVideoChatActivity> sit = tapFloatButton(true);
        ViewGroup overlay = floatWindow(sit);
        // Her sitting record must survive the sit screen closing; only the close event below is
        // expected to remove it.
        assertTrue(server.paths(CallPaths.class).sitRooms.containsKey(me.userId));

        // The event carries false, as posted by endSitSession. It is expected to remove both the
        // overlay window and her sitting.
        EventBus.getDefault().post(new FloatServiceClose(false));   // as a call screen's endSitSession posts it
        shadowOf(Looper.getMainLooper()).idle();

        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // The overlay returned earlier must no longer be among the views attached to the window
        // manager.
        assertFalse(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().contains(overlay));
        assertFalse(server.paths(CallPaths.class).sitRooms.containsKey(me.userId));
    }

    /** Without the overlay permission the float button asks for it: the settings page opens for result 100 from the screen, and once she granted it and came back the window floats. */
    @Test
    public void overlayGrantedInTheSettingsFloatsTheWindow() {
        // With the permission refused, the tap opens a permission dialog among the sit fragment's
        // child fragments instead of closing the screen.
        ActivityController<AvVideoChatActivity> sit = tapFloatButton(false);
        PermissionDialogFragment ask = (PermissionDialogFragment) sit.get().findFragment(SitWaitingFragment.class)
                .getChildFragmentManager().getFragments().get(0);
        ((AlertDialog) ask.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();   // 去设置
        shadowOf(Looper.getMainLooper()).idle();
        // The settings page is started for result from the screen itself, so it is read from the
        // activity's shadow and not from the application's.
        ShadowActivity.IntentForResult settings = shadowOf(sit.get()).getNextStartedActivityForResult();
        assertNotNull(settings);
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", settings.intent.getAction());

        // The permission is flipped before the result is delivered, so the check the screen makes
        // when she comes back sees it granted.
        ShadowSettings.setCanDrawOverlays(true);           // she grants it and comes back
        // The result code is RESULT_CANCELED, so floating has to depend on the permission check
        // rather than on the code.
        shadowOf(sit.get()).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        // A full second of looper time is allowed so any delayed step after the result runs before
        // floatWindow checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Only floatWindow's own assertions matter here; the overlay it returns is not used.
        floatWindow(sit);
    }

    /** Her sit-and-wait screen, opened as the main screen's startSitWaiting opens it, and its float button tapped. */
    private ActivityController<AvVideoChatActivity> tapFloatButton(boolean overlayAllowed) {
        // Sets the overlay permission before anything opens, so the later tap sees the chosen
        // state.
        ShadowSettings.setCanDrawOverlays(overlayAllowed);
        // Her account gets sex 2 and a cover image served by the stub server before the main
        // screen loads her profile.
        me.sex = 2;
        me.coverUrl = server.url() + "/static/cover.png";
        MainActivity main = openMain();
        // Drains the activities the main screen started on its own, so the next started activity
        // read is the sit screen.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main screen opened itself
        }
        ObjectInject.getInstance().startWaiting();       // the main screen's startSitWaiting
        // Lets the sit-waiting start finish before its intent is read.
        idle(1);
        Intent waiting = shadowOf(main).getNextStartedActivity();
        assertEquals(AvVideoChatActivity.class.getName(), waiting.getComponent().getClassName());
        ActivityController<AvVideoChatActivity> sit = Robolectric.buildActivity(AvVideoChatActivity.class, waiting).setup();
        shadowOf(Looper.getMainLooper()).idle();
        sit.get().findViewById(R.id.iv_float_window).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return sit;
    }

    /** The sit screen has closed for the float window, whose service shows her camera in an overlay. */
    private static ViewGroup floatWindow(ActivityController<AvVideoChatActivity> sit) {
        // The float button must have finished the sit screen. The lifecycle is then run to destroy
        // by hand, as the system would after finish.
        assertTrue(sit.get().isFinishing());
        sit.pause().stop().destroy();
        Intent started;
        // Other services may have started first, so they are skipped until the float service
        // appears. Running out of services fails the assertNotNull.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull(started);
        } while (!FloatVideoService.class.getName().equals(started.getComponent().getClassName()));
        // Creating the service adds the overlay window that is read next.
        Robolectric.buildService(FloatVideoService.class, started).create();
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        java.util.List<android.view.View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        ViewGroup overlay = (ViewGroup) views.get(views.size() - 1);   // over the main screen's window
        // A SurfaceView inside the overlay shows that it holds the camera preview.
        assertTrue(find(overlay, SurfaceView.class) != null);
        return overlay;
    }
}
