/*
 * Walks a trial call through its server stages while her screen is live. He starts it with no
 * diamonds, she accepts on her trial fragment, his ready report starts the free chat, a recharge
 * turns it paid, and his hang-up ends it. Every server request runs under the account that login
 * last selected. After each one the test waits for the messaging notice and idles the main looper
 * so her screen has applied it. The room object from the stub server is shared state, polled for
 * state and paidTime, and the started-activity queue is drained to show the call screen opened
 * only once.
 */
package com.solvotix.onetonechat.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.solvotix.lovebirds.PhoneScreen;
import com.solvotix.onetonechat.CallTestBase;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.solvotix.onetonechat.databinding.VideoChatBaseBinding;
import com.solvotix.onetonechat.databinding.VideochatAskedBinding2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rxhttp.wrapper.param.RxHttp;
import stubserver.CallPaths;
import stubserver.Db;

/**
 * Callee screen of a trial call: his trial call rings her trial callee screen once, and accepting answers it on the
 * server; the free time's countdown (320, he is short of a minute) opens no second screen; once he has recharged the
 * call turns paid at the call's price (321) and, when he hangs up, her screen ends and he is charged.
 */
@RunWith(RobolectricTestRunner.class)
public class TrialCalleeScreenTest extends CallTestBase {

    @Test
    public void trialCallRingsAndIsAccepted() throws Exception {
        Db.Account caller = me;
        Db.Account callee = other;
        callee.tryChatFlag = 1;
        callee.videoPrice = 90;                          // the call's price (his own is 60)
        caller.diamond = 0;
        // Shortens the free time to 4 seconds so the countdown and the switch to paid come within
        // seconds of the test.
        server.paths(CallPaths.class).trialSeconds = 4;
        grantCallPermissions();
        login(callee);
        openMain();                                      // her phone: the app's start, her stored login, the main screen
        login(caller);                                   // he starts a trial call from her profile
        RxHttp.postEncryptForm("/videoTryChat/startVideoTry").add("touserid", callee.userId).asResponse(String.class).blockingFirst("");
        login(callee);
        server.nim().awaitDelivered(callee.userId, 5000);
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        // The getIntExtra default of 0 makes a missing beginType fail this check rather than pass
        // silently.
        assertEquals(5, intent.getIntExtra("beginType", 0));
        AvVideoChatActivity screen = Robolectric.buildActivity(AvVideoChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TryAskedVideochatFragment call = screen.findFragment(TryAskedVideochatFragment.class);
        assertNotNull(call);
        call.getView().findViewById(R.id.iv_videochat_asked_wait_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Only one room exists at this point, so the first value is the trial room.
        CallPaths.Room room = server.paths(CallPaths.class).rooms.values().iterator().next();
        assertEquals(CallPaths.TRIAL, room.type);
        assertEquals(1, room.state);
        PhoneScreen.layOut(screen);                          // her in-call controls on a phone
        PhoneScreen.assertShows(call.getView().findViewById(R.id.bt_dialog_iknow), "知道了");
        PhoneScreen.assertShows(call.getView().findViewById(R.id.tv_videochat_asked_facous), "关注");

        login(caller);                                   // his screen is ready: the free chat starts
        RxHttp.postEncryptForm("/videoChatCom/reqVideoCallReadyOver").add("sid", room.sid).asResponse(String.class).blockingFirst("");
        login(callee);
        // Polls until the server marks the room as talking, since his ready report settles it
        // apart from this thread.
        await(() -> room.state == 2);
        server.nim().awaitDelivered(callee.userId, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        // Her fragment's binding is read back from its view to reach the included chat layout,
        // where the countdown and price views live.
        VideoChatBaseBinding chat = ((VideochatAskedBinding2) DataBindingUtil.getBinding(call.getView())).chatLayout;
        await(() -> chat.countdownLayout.isShown());      // 320: the trial's end countdown, in the views the trial code writes
        // The text checked is 30s, not the 4 seconds set as trialSeconds above.
        assertEquals("30s", chat.tvCountdown.getText().toString());
        assertEquals("试聊结束倒计时", chat.chargeCountdownTipText.getText().toString());
        caller.diamond = 1000;                           // he recharges before the free time is over
        await(() -> room.paidTime > 0);                  // 321: paid from now on
        server.nim().awaitDelivered(callee.userId, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("奖励:90积分/分钟", chat.tvChatPrice.getText().toString());
        assertFalse(chat.tvCountdown.isShown());         // 319, his recharge: the countdown hides with its container
        // Empties Robolectric's queue of started activities; an intent without a component is
        // compared as null rather than dereferenced.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(AvVideoChatActivity.class.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());   // rung once
        }

        login(caller);                                   // he hangs up
        RxHttp.postEncryptForm("/videoChatCom/destroyVideoChat").add("sid", room.sid).asResponse(String.class).blockingFirst("");
        login(callee);
        server.nim().awaitDelivered(callee.userId, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("视频聊结束", ShadowToast.getTextOfLatestToast());
        // The charge is checked as exactly one minute at her price: 1000 - 90 = 910.
        assertEquals(1000 - 90, caller.diamond);
    }
}
