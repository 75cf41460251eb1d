package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.netease.nimlib.sdk.NimRelay;
import com.solvalio.live.host.LiveHostActivity;
import com.solvalio.live.host.LiveHostFragment;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.nim.NIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Db;
import stubserver.LivePaths;
import stubserver.StubServer;

/**
 * Starting a broadcast: startLive opens the host screen with the host's cover, the start button
 * opens the room on the server, the room's boards replace the cover page and the host joins the
 * room's chat room and sends the host's live heartbeat.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHostStartTest {
    private StubServer server;
    private Db.Account me;

    @Before
    public void setUp() {
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        me = server.db().createAccount("13800000051", 2, "host");
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
        NimRelay.get().logout(); // a NIM session left by an earlier test
        NimRelay.get().awaitIo(5000);
        NIMManager.init(RuntimeEnvironment.getApplication());
        NIMManager.login(me.yxAccount, me.yxToken, null);
        NimRelay.get().awaitIo(5000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void startsBroadcastAndEntersChatRoom() throws Exception {
        LivePaths live = server.paths(LivePaths.class);
        live.covers.put(me.userId, server.url() + "/static/cover.png");
        FragmentActivity launcher = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        LiveHttpWrapper.startLive(launcher);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LiveHostActivity.class.getName(), started.getComponent().getClassName());

        LiveHostActivity host = Robolectric.buildActivity(LiveHostActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.bt_live).performClick();
        NimRelay.get().awaitIo(5000);
        shadowOf(Looper.getMainLooper()).idle();

        LivePaths.Room room = live.liveRoomOf(me.userId);
        assertNotNull(room);
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.fl_live_other) instanceof LiveHostFragment);
        assertTrue(host.chatRoomJoined);
        assertTrue(server.nim().roomMembers(room.chatRoomId).contains(me.userId));
        for (int i = 0; i < 50 && !server.db().heartbeats.containsKey(me.userId + ":403"); i++) Thread.sleep(100);
        assertNotNull(server.db().heartbeats.get(me.userId + ":403"));     // the host's live heartbeat
    }
}
