/*
 * Plays a paid call as seen from the callee's phone. She receives and readies under her login; he
 * then readies and hangs up after a backdated 65-second call. Her notifier handles the settlement.
 * The test polls for the earnings toast and advances the looper so the reward screen starts. It
 * then scans every started activity and keeps the last Lottie dialog, checking its animation file
 * and message.
 */
package com.solvotix.onetonechat.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solvotix.common.component.base.LottieDialogActivity;
import com.solvotix.onetonechat.CallTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import rxhttp.wrapper.param.RxHttp;
import stubserver.CallPaths;
import stubserver.Db;

/** Call-event notifier, reward: after a paid call the callee is told what she earned and gets the gold reward animation with the amount. */
@RunWith(RobolectricTestRunner.class)
public class NotifierRewardTest extends CallTestBase {

    @Test
    public void calleeGetsTheRewardAnimation() throws Exception {
        Db.Account caller = me, callee = other;
        caller.diamond = 1000;
        // Only she is logged into messaging, so the settlement message lands on her notifier.
        nimLogin(callee);
        VideoChatNotifier.getInstance();                 // as MainActivity starts it
        CallPaths.Room room = server.paths(CallPaths.class).open(caller, callee.userId, CallPaths.PAID);
        RxHttp.postEncryptForm("/videoChatCom/reqVideoGetReceivedOver").add("sid", room.sid).add("receiveCode", 1).asResponse(String.class).blockingFirst("");
        RxHttp.postEncryptForm("/videoChatCom/reqVideoGetReadyOver").add("sid", room.sid).asResponse(String.class).blockingFirst("");
        login(caller);                                   // he is ready, they talk 65 s, he hangs up
        RxHttp.postEncryptForm("/videoChatCom/reqVideoCallReadyOver").add("sid", room.sid).asResponse(String.class).blockingFirst("");
        // Backdating by 65,000 ms makes the server settle 65 seconds, which this test expects to
        // earn her 120.
        room.startTime -= 65_000;
        RxHttp.postEncryptForm("/videoChatCom/destroyVideoChat").add("sid", room.sid).add("endCode", 1).asResponse(String.class).blockingFirst("");
        login(callee);
        server.nim().awaitDelivered(callee.userId, 5000);
        // Polls up to 50 times at 100 ms, idling each time, until a toast appears.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {   // the settlement (316)
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("本次通话获得120积分", ShadowToast.getTextOfLatestToast());

        // The reward screen has not started by the time of the toast, so the looper is advanced
        // another 1.3 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));

        Intent reward = null;
        // Drains every started activity. The last LottieDialogActivity is kept and all other
        // activities are ignored.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (LottieDialogActivity.class.getName().equals(next.getComponent().getClassName())) reward = next;
        }
        assertNotNull(reward);
        assertEquals("gold.json", reward.getStringExtra("json"));
        // The message must carry the same 120 as the toast.
        assertEquals("充值积分：+120", reward.getStringExtra("message"));
    }
}
