/*
 * Opens the callee's side of a paid call. ringingCall has the server open a room from the caller,
 * can mark the caller as ready, logs the callee in, and builds AvVideoChatActivity from an intent
 * that carries the incoming-call event. Each test then clicks accept or hang-up on
 * AskedVideoChatFragment and checks the room's state on the server. Accepting while the caller is
 * ready takes the room to 2 and shows the chat-start toast and her in-call controls. Refusing
 * takes the room to 3 and finishes the activity.
 */
package com.solvotix.onetonechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.solvotix.common.component.entity.EventAvInfo;
import com.solvotix.lovebirds.PhoneScreen;
import com.solvotix.onetonechat.component.AskedVideoChatFragment;
import com.solvotix.onetonechat.core.AvVideoChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rxhttp.wrapper.param.RxHttp;
import stubserver.CallPaths;
import stubserver.Db;

/** Callee screen of a paid call: the incoming call rings; accepting answers it and, with the caller ready, the call is on; refusing ends it. */
@RunWith(RobolectricTestRunner.class)
public class CalleeScreenTest extends CallTestBase {
    /**
     * These fields are set by ringingCall and read by the tests after it returns.
     */
    private Db.Account caller, callee;
    private CallPaths.Room room;

    @Test
    public void acceptingAnswersTheCall() throws Exception {
        AskedVideoChatFragment fragment = ringingCall(true);
        fragment.getView().findViewById(R.id.iv_videochat_asked_wait_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // State 2 is reached here only because ringingCall(true) had the caller send his ready
        // request beforehand.
        assertEquals(2, room.state);                     // answered, both ready: talking
        // The toast follows a push to the callee, so the test waits for that delivery and idles
        // before checking the toast.
        server.nim().awaitDelivered(callee.userId, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("聊天开始", ShadowToast.getTextOfLatestToast());
        View chat = PhoneScreen.layOut(fragment.requireActivity());   // her in-call controls on a phone
        PhoneScreen.assertShows(chat.findViewById(R.id.tv_videochat_asked_facous), "关注");
        PhoneScreen.assertShows(chat.findViewById(R.id.id_recharge_wallet));
    }

    @Test
    public void refusingEndsTheCall() throws Exception {
        AskedVideoChatFragment fragment = ringingCall(false);
        fragment.getView().findViewById(R.id.iv_videochat_asked_wait_hangup).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After a refusal the room is left in state 3 and her screen is closing.
        assertEquals(3, room.state);
        assertTrue(fragment.requireActivity().isFinishing());
    }

    private AskedVideoChatFragment ringingCall(boolean callerReady) {
        caller = me;
        callee = other;
        CallPaths calls = server.paths(CallPaths.class);
        // The server opens the room directly as a paid call from the caller, so no caller screen
        // is involved in these tests.
        room = calls.open(caller, callee.userId, CallPaths.PAID);
        if (callerReady) {                               // his screen joined and is ready
            // The ready request must carry the caller's login, so he is logged in just for it. The
            // nimLogin below then switches the acting account to the callee.
            login(caller);
            RxHttp.postEncryptForm("/videoChatCom/reqVideoCallReadyOver").add("sid", room.sid).asResponse(String.class).blockingFirst("");
        }
        // The callee is logged in last, so the screen and all its requests act as her.
        nimLogin(callee);
        grantCallPermissions();

        Bundle args = new Bundle();
        // The event's JSON carries from, to and sid taken from this room, so the screen refers to
        // this exact call.
        args.putParcelable("eventAvInfo", new EventAvInfo(300,
                "{\"from\":" + caller.userId + ",\"to\":" + callee.userId + ",\"sid\":" + room.sid + "}"));
        // Building the activity from this intent (2 plus these args) must produce an
        // AskedVideoChatFragment, which is asserted below.
        Intent intent = AvVideoChatActivity.createIntent(RuntimeEnvironment.getApplication(), 2, args);
        AvVideoChatActivity screen = Robolectric.buildActivity(AvVideoChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AskedVideoChatFragment fragment = screen.findFragment(AskedVideoChatFragment.class);
        assertNotNull(fragment);
        return fragment;
    }
}
