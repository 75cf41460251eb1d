/*
 * Runs a trial video call end to end against the stub server and its messaging relay, both reached
 * through CallTestBase. The first test starts the trial from a profile activity and opens the call
 * screen from the intent that request launches. It then follows the room on the server from
 * ringing through answered and paid to hung up, checking the screen's toasts, its price text and
 * the caller's balance. The second test hangs up while the call rings and waits for the room to
 * end and the screen to finish.
 */
package com.solvotix.onetonechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solvotix.lovebirds.PhoneScreen;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.onetonechat.component.TryAskVideoChatFragment;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.solvotix.onetonechat.task.VideoChatRxHttpTask;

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
 * Caller screen of a trial call: opened from the started trial call, it rings; when she answers it joins the room and
 * the free chat starts; when the free time runs out it turns paid at her price, and when she hangs up he is charged.
 */
@RunWith(RobolectricTestRunner.class)
public class TrialCallerScreenTest extends CallTestBase {
    @Test
    public void trialCallerScreenRingsThenTheChatStarts() throws Exception {
        Db.Account caller = me;
        Db.Account callee = other;
        // A balance of 1000 lets the paid minute be charged and the drop checked exactly.
        caller.diamond = 1000;
        nimLogin(caller);
        FragmentActivity profile = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The callee's trial flag is set before the request so the stub server sees it.
        callee.tryChatFlag = 1;
        VideoChatRxHttpTask.videoChatTryHttpRequest(profile, callee.userId, 1, 1, 1);
        // Idling delivers the request's result on the main looper, which starts the call screen.
        // The intent is then taken from the application's queue of started activities.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        // Built from that intent, so the screen gets the same extras the app would pass it.
        AvVideoChatActivity screen = Robolectric.buildActivity(AvVideoChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TryAskVideoChatFragment fragment = screen.findFragment(TryAskVideoChatFragment.class);
        assertNotNull(fragment);
        assertNotNull(fragment.getView().findViewById(R.id.iv_videochat_wait_hangup));
        // Only one room exists at this point, so the first value is the call just started.
        CallPaths.Room room = server.paths(CallPaths.class).rooms.values().iterator().next();
        // The room is in state 0 while ringing. As asserted below, it becomes 2 once answered and
        // 4 once ended.
        assertEquals(0, room.state);
        assertEquals(CallPaths.TRIAL, room.type);
        assertEquals(callee.userId, room.to);

        // Set before answering, so the free period lasts 2 seconds and the test need not wait long
        // for paid time.
        server.paths(CallPaths.class).trialSeconds = 2;
        sheAnswersAndBothAreReady(room, caller, callee);

        assertEquals(2, room.state);
        assertEquals("聊天开始", ShadowToast.getTextOfLatestToast());
        View settings = fragment.getView().findViewById(R.id.iv_videochat_setting);   // the in-call settings button opens its menu
        // Lays out the screen so the button has a size and visibility that assertShows can check.
        PhoneScreen.layOut(screen);
        PhoneScreen.assertShows(settings);
        settings.performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.dismiss();

        await(() -> room.paidTime > 0);                   // the free time is over: 321, paid from now on
        // The switch to paid reaches the caller as a message. Once it is delivered, idling the
        // looper lets the screen apply it.
        server.nim().awaitDelivered(caller.userId, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        // The price line shows the callee's per-minute video price.
        assertEquals("消耗:" + callee.videoPrice + "能量/分钟",
                ((TextView) fragment.getView().findViewById(R.id.tv_videochat_price)).getText().toString());

        login(callee);                                    // she hangs up
        // The hang-up is posted under the callee's login with the room's sid. blockingFirst waits
        // for the reply and falls back to the empty default if none comes.
        RxHttp.postEncryptForm("/videoChatCom/destroyVideoChat").add("sid", room.sid).asResponse(String.class).blockingFirst("");
        // Logged in as the caller again, so the following checks are made as him.
        login(caller);
        server.nim().awaitDelivered(caller.userId, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, room.state);
        assertEquals(callee.videoPrice, room.charged);    // one started paid minute
        // For example, at a price of 30 the balance drops from 1000 to 970.
        assertEquals(1000 - callee.videoPrice, caller.diamond);
        assertEquals("视频聊结束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelWhileRingingClosesTheScreen() throws Exception {
        me.diamond = 1000;
        ChatSessionHolder.getInstance().setTempUser(null);    // no call screen left open by another case
        nimLogin(me);
        FragmentActivity profile = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        other.tryChatFlag = 1;
        // Same trial start as in the first test, using the fixed accounts me and other.
        VideoChatRxHttpTask.videoChatTryHttpRequest(profile, other.userId, 1, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AvVideoChatActivity screen = Robolectric.buildActivity(AvVideoChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Pressing hang-up while the call still rings cancels it.
        screen.findFragment(TryAskVideoChatFragment.class).getView().findViewById(R.id.iv_videochat_wait_hangup).performClick();
        // The cancel reaches the server asynchronously, so the test waits for the room to reach
        // state 4.
        await(() -> server.paths(CallPaths.class).rooms.values().iterator().next().state == 4);
        // Lets the screen handle the ending before checking that it closes itself.
        idle(3);
        assertTrue(screen.isFinishing());
    }
}
