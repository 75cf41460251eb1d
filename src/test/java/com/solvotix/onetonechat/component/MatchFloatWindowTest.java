package com.solvotix.onetonechat.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.solvotix.common.component.entity.User;
import com.solvotix.onetonechat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.CallPaths;
import stubserver.Db;
import stubserver.StubServer;

/** Floating quick-match preview: leaving the lobby while matching moves his camera preview into an overlay and keeps matching. */
@RunWith(RobolectricTestRunner.class)
public class MatchFloatWindowTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void hidingTheLobbyWhileMatchingFloatsThePreview() {
        StubServer server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Db.Account male = server.db().createAccount("13800000098", 1, "Tom");
        male.diamond = 1000;
        User.get().setUserId((int) male.userId);
        User.get().setLoginToken(male.loginToken);
        User.get().setSessionKey(male.sessionKey);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MaleMatchVideochatFragment lobby = new MaleMatchVideochatFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lobby).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        lobby.getView().findViewById(R.id.match_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, MaleMatchVideochatFragment.matchState);

        main.getSupportFragmentManager().beginTransaction().hide(lobby).commitNow();   // another tab shown
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, MaleMatchVideochatFragment.matchState);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        assertEquals(MaleMatchFloatVideoService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(MaleMatchFloatVideoService.class, started).create();
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        java.util.List<android.view.View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        assertNotNull(MaleMatchVideochatFragment.previewSurfaceView);
        android.view.View overlay = rootOf(MaleMatchVideochatFragment.previewSurfaceView);   // a window of its own
        assertTrue(views.contains(overlay));
        assertNotSame(main.getWindow().getDecorView(), overlay);
        assertEquals(Long.valueOf(male.userId), Long.valueOf(server.paths(CallPaths.class).matching.keySet().iterator().next()));
    }

    private static android.view.View rootOf(SurfaceView v) {
        android.view.View r = v;
        while (r.getParent() instanceof android.view.View) r = (android.view.View) r.getParent();
        return r;
    }
}
