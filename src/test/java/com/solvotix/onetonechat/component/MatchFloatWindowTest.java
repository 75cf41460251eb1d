/*
 * Checks that starting a match and then switching to another main tab floats his camera preview.
 * After the switch the lobby is hidden and its static match state moves from 1 to 2. The float
 * service is created from its start intent, and the preview SurfaceView now sits in a window of
 * its own while the server still has him matching. Clicking the overlay routes back: the lobby
 * shows again, the service is stopped and the preview is reparented under the main window. rootOf
 * finds the top view so each step can tell which window holds the preview.
 */
package com.solvotix.onetonechat.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.solvotix.common.component.BaseApplication;
import com.solvotix.lovebirds.MainActivity;
import com.solvotix.onetonechat.CallTestBase;
import com.solvotix.onetonechat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import stubserver.CallPaths;

/** Floating quick-match preview: leaving the match tab while matching moves his camera preview into an overlay and keeps matching; tapping it routes back to the match tab. */
@RunWith(RobolectricTestRunner.class)
public class MatchFloatWindowTest extends CallTestBase {

    @Test
    public void leavingTheMatchTabWhileMatchingFloatsThePreview() {
        me.diamond = 1000;
        grantCallPermissions();
        // The permission is granted, so leaving the tab floats the preview instead of asking for
        // permission.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = openMain();
        MaleMatchVideochatFragment lobby = openMatchTab(main);
        // Io work is routed to the main looper, so idling after the tap runs the match request.
        RxJavaPlugins.setIoSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        lobby.getView().findViewById(R.id.match_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, MaleMatchVideochatFragment.matchState);

        // This tab id comes from the app module's R, not from this module's.
        main.findViewById(com.yuntun.huayuanvideochat.R.id.tv_live_tab).performClick();   // another tab shown
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(lobby.isHidden());
        assertEquals(2, MaleMatchVideochatFragment.matchState);
        // Other services may be started first; they are skipped until the float service appears,
        // and running out fails the test.
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull(started);
        } while (!MaleMatchFloatVideoService.class.getName().equals(started.getComponent().getClassName()));
        // Creating the service moves the preview into its own window.
        Robolectric.buildService(MaleMatchFloatVideoService.class, started).create();
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        java.util.List<android.view.View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        assertNotNull(MaleMatchVideochatFragment.previewSurfaceView);
        // previewSurfaceView is static, so the same view can be followed from the lobby into the
        // overlay and back again.
        android.view.View overlay = rootOf(MaleMatchVideochatFragment.previewSurfaceView);   // a window of its own
        assertTrue(views.contains(overlay));
        assertNotSame(main.getWindow().getDecorView(), overlay);
        // The server's matching map must still hold him, which shows that floating did not stop
        // the match.
        assertEquals(Long.valueOf(me.userId), Long.valueOf(server.paths(CallPaths.class).matching.keySet().iterator().next()));

        overlay.performClick();                          // route "match" back to the match tab
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, BaseApplication.sdkVersion);
        assertFalse(lobby.isHidden());
        // The float service must be the next service stopped.
        assertEquals(MaleMatchFloatVideoService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // Once it is back under the main window's decor view, the preview has left the overlay.
        assertSame(main.getWindow().getDecorView(), rootOf(MaleMatchVideochatFragment.previewSurfaceView));
    }

    /**
     * Climbs getParent while the parent is a View. The top view's parent is not a View, so the
     * loop ends at the window's root.
     */
    private static android.view.View rootOf(SurfaceView v) {
        android.view.View r = v;
        while (r.getParent() instanceof android.view.View) r = (android.view.View) r.getParent();
        return r;
    }
}
