package com.solvotix.onetonechat.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.nim.NIMManager;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.core.AvVideoChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;
import stubserver.CallPaths;
import stubserver.Db;
import stubserver.StubServer;

/** Callee screen of a trial call: his trial call rings her trial callee screen, and accepting answers it on the server. */
@RunWith(RobolectricTestRunner.class)
public class TrialCalleeScreenTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void trialCallRingsAndIsAccepted() throws Exception {
        StubServer server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        Db.Account caller = server.db().createAccount("13800000161", 1, "Tom");
        Db.Account me = server.db().createAccount("13800000162", 2, "Lily");
        me.tryChatFlag = 1;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login(me);
        NIMManager.init(RuntimeEnvironment.getApplication());
        NIMManager.login(me.yxAccount, me.yxToken, null);
        VideoChatNotifier.getInstance();                 // as MainActivity starts it
        login(caller);                                   // he starts a trial call from her profile
        RxHttp.postEncryptForm("/videoTryChat/startVideoTry").add("touserid", me.userId).asResponse(String.class).blockingFirst("");
        login(me);
        server.nim().awaitDelivered(me.userId, 5000);
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(5, intent.getIntExtra("beginType", 0));
        AvVideoChatActivity screen = Robolectric.buildActivity(AvVideoChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TryAskedVideochatFragment call = screen.findFragment(TryAskedVideochatFragment.class);
        assertNotNull(call);
        call.getView().findViewById(R.id.iv_videochat_asked_wait_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        CallPaths.Room room = server.paths(CallPaths.class).rooms.values().iterator().next();
        assertEquals(CallPaths.TRIAL, room.type);
        assertEquals(1, room.state);
    }

    private static void login(Db.Account a) {
        User.get().setUserId((int) a.userId);
        User.get().setLoginToken(a.loginToken);
        User.get().setSessionKey(a.sessionKey);
    }
}
