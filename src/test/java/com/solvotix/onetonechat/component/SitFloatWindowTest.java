/*
 * Opens a woman's sit-wait screen from the server's checkIsVideoPair reply, taps its minimise icon
 * and runs the rest of the activity's lifecycle by hand. It then creates SitFloatVideoService
 * directly with Robolectric. The overlay is found as the last view held by the shadow window
 * manager. The stub server's sitRooms map is the shared state read before and after the close tap:
 * her entry must exist while the window floats and be gone, along with the overlay, once it is
 * closed.
 */
package com.solvotix.onetonechat.component;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.GsonUtils;
import com.solvotix.onetonechat.CallTestBase;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.solvotix.onetonechat.core.entity.SitWaiting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import rxhttp.wrapper.param.RxHttp;
import stubserver.CallPaths;

/** Newer floating sit-wait window (SitFloatVideoService; nothing in the first commit starts it): after the sit screen is minimised it shows her camera in an overlay, and its close icon ends the sitting. */
@RunWith(RobolectricTestRunner.class)
public class SitFloatWindowTest extends CallTestBase {

    @Test
    public void closeIconEndsTheSitting() {
        me.sex = 2;
        me.coverUrl = server.url() + "/static/cover.png";
        nimLogin(me);
        // Grants the overlay permission in the shadow settings so the service may add its window.
        ShadowSettings.setCanDrawOverlays(true);
        String sitWaiting = GsonUtils.toJson(RxHttp.postEncryptForm("/videoPair/checkIsVideoPair").asResponse(SitWaiting.class).blockingFirst());
        ActivityController<AvVideoChatActivity> sit = Robolectric.buildActivity(AvVideoChatActivity.class,
                AvVideoChatActivity.createIntent(RuntimeEnvironment.getApplication(), sitWaiting, false)).setup();
        shadowOf(Looper.getMainLooper()).idle();

        sit.get().findViewById(R.id.iv_float_window).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sit.get().isFinishing());
        // Runs the rest of the finishing activity's lifecycle before the service is created, as
        // the system would after finish.
        sit.pause().stop().destroy();
        Robolectric.buildService(SitFloatVideoService.class).create();
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        java.util.List<android.view.View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        // The overlay is taken as the last view the shadow window manager holds, so it must be the
        // most recently added window view.
        ViewGroup overlay = (ViewGroup) views.get(views.size() - 1);
        // A SurfaceView anywhere inside the overlay stands for her camera preview.
        assertTrue(find(overlay, SurfaceView.class) != null);
        assertTrue(server.paths(CallPaths.class).sitRooms.containsKey(me.userId));

        // The close icon must both remove the overlay from the window manager and end the sitting
        // on the server, which are the two checks below.
        overlay.findViewById(R.id.iv_float_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().contains(overlay));
        assertFalse(server.paths(CallPaths.class).sitRooms.containsKey(me.userId));
    }
}
