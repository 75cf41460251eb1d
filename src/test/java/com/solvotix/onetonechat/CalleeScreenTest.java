package com.solvotix.onetonechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.solvotix.common.component.entity.EventAvInfo;
import com.solvotix.common.component.entity.User;
import com.solvotix.onetonechat.component.AskedVideoChatFragment;
import com.solvotix.onetonechat.core.AvVideoChatActivity;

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
import stubserver.CallPaths;
import stubserver.Db;
import stubserver.StubServer;

/** Callee screen of a paid call: the incoming call rings, and accepting it answers the call on the server. */
@RunWith(RobolectricTestRunner.class)
public class CalleeScreenTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> io.reactivex.android.schedulers.AndroidSchedulers.from(Looper.getMainLooper()));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void acceptingAnswersTheCall() {
        Db.Account caller = server.db().createAccount("13800000051", 1, "caller");
        Db.Account callee = server.db().createAccount("13800000052", 2, "callee");
        User.get().setUserId((int) callee.userId);
        User.get().setLoginToken(callee.loginToken);
        User.get().setSessionKey(callee.sessionKey);
        CallPaths calls = server.paths(CallPaths.class);
        CallPaths.Room room = calls.open(caller, callee.userId, CallPaths.PAID);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Bundle args = new Bundle();
        args.putParcelable("eventAvInfo", new EventAvInfo(300,
                "{\"from\":" + caller.userId + ",\"to\":" + callee.userId + ",\"sid\":" + room.sid + "}"));
        Intent intent = AvVideoChatActivity.createIntent(RuntimeEnvironment.getApplication(), 2, args);
        AvVideoChatActivity screen = Robolectric.buildActivity(AvVideoChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AskedVideoChatFragment fragment = screen.findFragment(AskedVideoChatFragment.class);
        assertNotNull(fragment);

        fragment.getView().findViewById(R.id.iv_videochat_asked_wait_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, room.state);
    }
}
