/*
 * Plays the callee side of a paid call. The room is opened on the stub server as if the caller had
 * dialed, and the callee's call screen is built from an intent carrying that call event. The test
 * accepts the call, then sends gifts under the caller's login and checks that the gift layout
 * holds one visible lane per gift. Logins are swapped around each request so each request runs as
 * its sender, while the delivery waits always target the callee.
 */
package com.solvotix.onetonechat.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.solvotix.common.component.entity.EventAvInfo;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.message.manager.ContactListManager;
import com.solvotix.onetonechat.CallTestBase;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.component.view.GiftControlLayout;
import com.solvotix.onetonechat.core.AvVideoChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedList;

import rxhttp.wrapper.param.RxHttp;
import stubserver.CallPaths;
import stubserver.Db;

/** Gifts in a call, receiving side: each gift the caller sends during the call takes a combo lane of its own on the callee's call screen, all shown. */
@RunWith(RobolectricTestRunner.class)
public class CallGiftReceivedTest extends CallTestBase {

    @Test
    public void giftFromTheCallerShowsOnTheCalleeScreen() throws Exception {
        Db.Account caller = me, callee = other;
        caller.diamond = 10000;
        // Only the callee is logged into messaging, because her screen is the one that receives
        // the gift messages.
        nimLogin(callee);
        ContactListManager contacts = ChatSessionHolder.getInstance().getContactList();
        // The contact list's live data is filled with the fetched contacts before the screen
        // opens, so the screen starts with that list already loaded.
        contacts.getContactsLiveData().setValue(new LinkedList<>(contacts.fetchContacts().blockingFirst()));
        grantCallPermissions();
        CallPaths.Room room = server.paths(CallPaths.class).open(caller, callee.userId, CallPaths.PAID);
        Bundle args = new Bundle();
        // The event's JSON carries the from, to and sid of the room opened above, so accepting
        // joins that same room.
        args.putParcelable("eventAvInfo", new EventAvInfo(300,
                "{\"from\":" + caller.userId + ",\"to\":" + callee.userId + ",\"sid\":" + room.sid + "}"));
        // Screen type 2 is passed here, and the screen then holds the AskedVideoChatFragment that
        // is looked up below.
        Intent intent = AvVideoChatActivity.createIntent(RuntimeEnvironment.getApplication(), 2, args);
        AvVideoChatActivity screen = Robolectric.buildActivity(AvVideoChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AskedVideoChatFragment call = screen.findFragment(AskedVideoChatFragment.class);
        // Tapping accept and idling moves the call into the live call before any gift is sent.
        call.getView().findViewById(R.id.iv_videochat_asked_wait_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Two different gift ids are sent, so the final check expects two separate lanes rather
        // than one lane counting a combo.
        for (int giftId = 1; giftId <= 2; giftId++) {    // he sends two gifts from his call screen's gift board
            login(caller);
            RxHttp.postEncryptForm("/gift/sendGift").add("touserid", callee.userId).add("giftid", giftId).add("counts", 1)
                    .add("scene", 1).asResponse(String.class).blockingFirst("");
            login(callee);
            // Waits for each gift message to reach her and idles, so its lane is added before the
            // next gift goes out.
            server.nim().awaitDelivered(callee.userId, 5000);
            shadowOf(Looper.getMainLooper()).idle();
        }

        GiftControlLayout lanes = find(call.getView(), GiftControlLayout.class);
        assertEquals(2, lanes.getChildCount());
        // Each lane must also be VISIBLE; a lane that is added but hidden would fail here.
        for (int i = 0; i < lanes.getChildCount(); i++) {
            assertEquals(android.view.View.VISIBLE, lanes.getChildAt(i).getVisibility());
        }
    }
}
