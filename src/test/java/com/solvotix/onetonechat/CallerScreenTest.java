/*
 * Follows the caller through a paid call from start to chat. The call request made from a plain
 * activity starts an AvVideoChatActivity intent, and the test builds that intent into the caller
 * screen. Before she answers, the server's only room must be at state 0 and addressed to her, and
 * the screen must show the hang-up button. After sheAnswersAndBothAreReady, the room must be at 2,
 * the chat-start toast must have shown, and the in-call controls must be on screen, including the
 * price line built from her video price.
 */
package com.solvotix.onetonechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.solvotix.lovebirds.PhoneScreen;
import com.solvotix.onetonechat.component.AskVideoChatFragment;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.solvotix.onetonechat.task.VideoChatRxHttpTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.CallPaths;
import stubserver.Db;

/** Caller screen of a paid call: opened from the started call, it shows the ringing call with its hang-up button; when she answers it joins the room and the chat starts. */
@RunWith(RobolectricTestRunner.class)
public class CallerScreenTest extends CallTestBase {
    @Test
    public void callerScreenRingsThenTheChatStarts() throws Exception {
        Db.Account caller = me;
        Db.Account callee = other;
        caller.diamond = 1000;
        // The NIM login comes before the call request, so this call's pushes can reach his screen.
        nimLogin(caller);
        FragmentActivity profile = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoChatRxHttpTask.videoChatHttpRequest(profile, callee.userId, 1, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The call request, not the test, starts the screen, so the intent is taken from what the
        // application started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        AvVideoChatActivity screen = Robolectric.buildActivity(AvVideoChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        AskVideoChatFragment fragment = screen.findFragment(AskVideoChatFragment.class);
        assertNotNull(fragment);
        assertNotNull(fragment.getView().findViewById(R.id.iv_videochat_wait_hangup));
        // Only one room exists, so the first room is this call's room.
        CallPaths.Room room = server.paths(CallPaths.class).rooms.values().iterator().next();
        assertEquals(0, room.state);
        assertEquals(callee.userId, room.to);

        sheAnswersAndBothAreReady(room, caller, callee);

        assertEquals(2, room.state);
        assertEquals("聊天开始", ShadowToast.getTextOfLatestToast());
        View chat = PhoneScreen.layOut(screen);              // the in-call controls on a phone, with their words
        PhoneScreen.assertShows(chat.findViewById(R.id.iv_videochat_message), "发消息");
        PhoneScreen.assertShows(chat.findViewById(R.id.id_recharge_wallet));
        // The expected price text is built from the callee account's videoPrice, so the check
        // follows whatever price the server holds for her.
        PhoneScreen.assertShows(chat.findViewById(R.id.videochat_ask_comunication_fragment_v4), "消耗:" + callee.videoPrice + "能量/分钟");
        // The click changes the layout, so the screen is laid out again before the input field is
        // checked as visible.
        chat.findViewById(R.id.iv_videochat_message).performClick();   // the message button opens the chat bar across the screen
        PhoneScreen.layOut(screen);
        PhoneScreen.assertShows(chat.findViewById(R.id.et_message_input));
    }
}
