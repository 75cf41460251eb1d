package com.solvotix.onetonechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solvotix.common.component.entity.User;
import com.solvotix.onetonechat.component.AskVideoChatFragment;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.solvotix.onetonechat.task.VideoChatRxHttpTask;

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
import stubserver.StubServer;

/** Caller screen of a paid call: opened from the started call, it shows whom it is calling while it rings. */
@RunWith(RobolectricTestRunner.class)
public class CallerScreenTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void callerScreenShowsTheCallee() {
        Db.Account caller = server.db().createAccount("13800000041", 1, "caller");
        Db.Account callee = server.db().createAccount("13800000042", 2, "Lily");
        caller.diamond = 1000;
        User.get().setUserId((int) caller.userId);
        User.get().setLoginToken(caller.loginToken);
        User.get().setSessionKey(caller.sessionKey);
        FragmentActivity profile = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoChatRxHttpTask.videoChatHttpRequest(profile, callee.userId, 1, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        AvVideoChatActivity screen = Robolectric.buildActivity(AvVideoChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        AskVideoChatFragment fragment = screen.findFragment(AskVideoChatFragment.class);
        assertNotNull(fragment);
        TextView name = fragment.getView().findViewById(R.id.tv_videochat_wait_accept_tip);
        assertEquals("Lily", name.getText().toString());
    }
}
