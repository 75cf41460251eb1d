package com.solvotix.onetonechat.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solvotix.common.component.base.LottieDialogActivity;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.nim.NIMManager;
import com.solvotix.database.dao.DbManagerRegistry;
import com.solvotix.message.manager.ChatSessionHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;
import stubserver.CallPaths;
import stubserver.Db;
import stubserver.StubServer;

/** Call-event notifier, reward: after a paid call the callee is told what she earned and gets the gold reward animation with the amount. */
@RunWith(RobolectricTestRunner.class)
public class NotifierRewardTest {

    @After
    public void tearDown() {
        ChatSessionHolder.getInstance().reset();
        DbManagerRegistry.closeDatabase();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void calleeGetsTheRewardAnimation() throws Exception {
        StubServer server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Db.Account caller = server.db().createAccount("13800000141", 1, "Tom");
        Db.Account me = server.db().createAccount("13800000142", 2, "Lily");
        caller.diamond = 1000;
        login(me);
        NIMManager.init(RuntimeEnvironment.getApplication());
        NIMManager.login(me.yxAccount, me.yxToken, null);
        VideoChatNotifier.getInstance();                 // as MainActivity starts it
        CallPaths.Room room = server.paths(CallPaths.class).open(caller, me.userId, CallPaths.PAID);
        RxHttp.postEncryptForm("/videoChatCom/reqVideoGetReceivedOver").add("sid", room.sid).add("receiveCode", 1).asResponse(String.class).blockingFirst("");
        RxHttp.postEncryptForm("/videoChatCom/reqVideoGetReadyOver").add("sid", room.sid).asResponse(String.class).blockingFirst("");
        login(caller);                                   // he is ready, they talk 65 s, he hangs up
        RxHttp.postEncryptForm("/videoChatCom/reqVideoCallReadyOver").add("sid", room.sid).asResponse(String.class).blockingFirst("");
        room.startTime -= 65_000;
        RxHttp.postEncryptForm("/videoChatCom/destroyVideoChat").add("sid", room.sid).add("endCode", 1).asResponse(String.class).blockingFirst("");
        login(me);
        server.nim().awaitDelivered(me.userId, 5000);
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {   // the settlement (316)
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("本次通话获得120积分", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));

        Intent reward = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (LottieDialogActivity.class.getName().equals(next.getComponent().getClassName())) reward = next;
        }
        assertNotNull(reward);
        assertEquals("gold.json", reward.getStringExtra("json"));
        assertEquals("充值积分：+120", reward.getStringExtra("message"));
    }

    private static void login(Db.Account a) {
        User.get().setUserId((int) a.userId);
        User.get().setLoginToken(a.loginToken);
        User.get().setSessionKey(a.sessionKey);
    }
}
