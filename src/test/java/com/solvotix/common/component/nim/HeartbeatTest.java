/*
 * Drives NIMHeartManager against the stub server in two phases. While NIM is logged in, the sit
 * heartbeat is read off the hub. After logout, the match and live-host heartbeats fall back to
 * HTTP checks whose results arrive as EventBus events. The test itself subscribes and collects
 * both event types in arrival order. The I/O scheduler is a trampoline, so RxJava work scheduled
 * on it runs on the thread that triggers it.
 */
package com.solvotix.common.component.nim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.netease.nimlib.sdk.NimRelay;
import com.solvotix.common.component.entity.EventAvInfo;
import com.solvotix.common.component.entity.EventLiveHeartCheckInfo;
import com.solvotix.common.component.entity.User;
import com.solvotix.fxloglib.core.FxLogConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.CorePaths;
import stubserver.Db;
import stubserver.StubServer;

/**
 * Heartbeats: the sit-waiting heartbeat (402) reaches the server as an encrypted NIM message; when a
 * heartbeat cannot be sent, the HTTP check asks the server, and a call it ended (401 -> 303) or a
 * live room it closed (403) is posted to the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartbeatTest {
    /**
     * Shared by both subscriber methods, so it holds AV and live-check events mixed, in the order
     * they were posted.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onAv(EventAvInfo e) {
        events.add(e);
    }

    @Subscribe
    public void onLiveCheck(EventLiveHeartCheckInfo e) {
        events.add(e);
    }

    @After
    public void tearDown() {
        // All three heartbeats are disposed so none keeps running after the test; the RxJava hooks
        // are reset last.
        NIMHeartManager.disposeSitHeart();
        NIMHeartManager.disposeMatchAvHeart();
        NIMHeartManager.disposeLiveHostHeart();
        EventBus.getDefault().unregister(this);
        RxJavaPlugins.reset();
    }

    @Test
    public void heartbeatsReachServerAndChecksReportEnds() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        FxLogConfig.with(RuntimeEnvironment.getApplication()).logIsLoadLib(false).logIsOpenWriteDisk(false);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        StubServer server = StubServer.start();
        server.reset();
        // The stub's URL is published as a system property, and the User singleton gets the
        // account's id, login token and session key, all before NIM login.
        System.setProperty("stubserver.url", server.url());
        Db.Account me = server.db().createAccount("13800000341", 2, "host");
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
        NIMManager.init(RuntimeEnvironment.getApplication());
        NIMManager.login(me.yxAccount, me.yxToken, null);
        NimRelay.get().awaitIo(5000);
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().register(this);

        // Starts the sit heartbeat for session 55. The stub must receive a 402 from this user
        // whose param contains "sid":55, and must store the beat under the key userId:402.
        NIMHeartManager.startSitHeart(55, 1);
        Map<String, Object> beat = server.nim().awaitReceived(402, 5000);
        assertNotNull(beat);
        assertEquals(me.userId, beat.get("from"));
        assertTrue(String.valueOf(beat.get("param")), String.valueOf(beat.get("param")).contains("\"sid\":55"));
        assertNotNull(server.db().heartbeats.get(me.userId + ":402"));
        NIMHeartManager.disposeSitHeart();

        // NIM is gone: the heartbeats fail and the HTTP checks ask the server
        NIMManager.logout();
        // The stub reports call 66 as ended and room 77 as closed, so the HTTP checks of the next
        // two heartbeats find them.
        server.paths(CorePaths.class).endedCalls.add(66L);
        server.paths(CorePaths.class).closedRooms.add(77L);
        NIMHeartManager.startMatchAVHeart(66, 1);
        idleUntil(() -> !events.isEmpty());
        NIMHeartManager.disposeMatchAvHeart();
        assertEquals(66, ((EventAvInfo) events.get(0)).getSid());
        // The first event must be the ended call: sid 66 with code 303.
        assertEquals(303, ((EventAvInfo) events.get(0)).getCode());

        NIMHeartManager.startLiveHostHeart(77, me.userId);
        // (a match check already in flight may still add a 303 before it)
        idleUntil(() -> events.stream().anyMatch(e -> e instanceof EventLiveHeartCheckInfo));
        // Only the first live-check event is taken, since AV events may sit before it in the list.
        assertEquals(77, ((EventLiveHeartCheckInfo) events.stream()
                .filter(e -> e instanceof EventLiveHeartCheckInfo).findFirst().get()).getRoomId());
    }

    /**
     * Polls up to 100 times, 50 ms apart, idling the main looper each round so posted events are
     * delivered. On timeout it returns quietly and the following assertion fails.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
