package com.solvotix.onetonechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.shadows.ShadowToast;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;
import stubserver.CallPaths;
import stubserver.Db;
import stubserver.StubServer;

/** Callee screen of a paid call: the incoming call rings; accepting answers it and, with the caller ready, the call is on; refusing ends it. */
@RunWith(RobolectricTestRunner.class)
public class CalleeScreenTest {
    private StubServer server;
    private Db.Account caller, callee;
    private CallPaths.Room room;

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
    public void acceptingAnswersTheCall() throws Exception {
        AskedVideoChatFragment fragment = ringingCall(true);
        fragment.getView().findViewById(R.id.iv_videochat_asked_wait_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, room.state);                     // answered, both ready: talking
        server.nim().awaitDelivered(callee.userId, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("聊天开始", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusingEndsTheCall() throws Exception {
        AskedVideoChatFragment fragment = ringingCall(false);
        fragment.getView().findViewById(R.id.iv_videochat_asked_wait_hangup).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, room.state);
        assertTrue(fragment.requireActivity().isFinishing());
    }

    private AskedVideoChatFragment ringingCall(boolean callerReady) {
        caller = server.db().createAccount("13800000051", 1, "caller");
        callee = server.db().createAccount("13800000052", 2, "callee");
        CallPaths calls = server.paths(CallPaths.class);
        room = calls.open(caller, callee.userId, CallPaths.PAID);
        if (callerReady) {                               // his screen joined and is ready
            login(caller);
            RxHttp.postEncryptForm("/videoChatCom/reqVideoCallReadyOver").add("sid", room.sid).asResponse(String.class).blockingFirst("");
        }
        login(callee);
        com.solvotix.common.component.nim.NIMManager.init(RuntimeEnvironment.getApplication());
        com.solvotix.common.component.nim.NIMManager.login(callee.yxAccount, callee.yxToken, null);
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
        return fragment;
    }

    private static void login(Db.Account a) {
        User.get().setUserId((int) a.userId);
        User.get().setLoginToken(a.loginToken);
        User.get().setSessionKey(a.sessionKey);
    }
}
