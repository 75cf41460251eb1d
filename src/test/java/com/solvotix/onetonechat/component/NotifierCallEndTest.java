/*
 * Plays a whole paid call through server requests, switching logins so each side sends its own
 * steps, then lets the caller's notifier handle the end. The room's start time is moved back 65
 * seconds before the hang-up, so the server settles a 65-second call. After delivery the test
 * polls up to five seconds for the settlement toast. It then checks the rating screen intent, the
 * single call record saved in the chat database, the toast, the room's charge and his balance.
 */
package com.solvotix.onetonechat.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.database.dao.ChatMessageDbManager;
import com.solvotix.database.dao.DbManagerRegistry;
import com.solvotix.onetonechat.CallTestBase;
import com.solvotix.onetonechat.component.activity.EvaluateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;
import stubserver.CallPaths;
import stubserver.Db;

/** Call-event notifier, end of a call: when the callee hangs up a paid call, the caller's app opens the rating screen for it and saves the call record (what it cost) in the chat database. */
@RunWith(RobolectricTestRunner.class)
public class NotifierCallEndTest extends CallTestBase {

    @Test
    public void endedCallOpensTheRatingAndRecordsTheCost() throws Exception {
        Db.Account peer = other;
        me.diamond = 1000;
        nimLogin(me);
        VideoChatNotifier.getInstance();                 // as MainActivity starts it
        CallPaths calls = server.paths(CallPaths.class);
        CallPaths.Room room = calls.open(me, peer.userId, CallPaths.PAID);
        // His ready step is sent under his own login before the switch to her.
        RxHttp.postEncryptForm("/videoChatCom/reqVideoCallReadyOver").add("sid", room.sid).asResponse(String.class).blockingFirst("");
        login(peer);                                     // she answers, talks 65 s, hangs up
        RxHttp.postEncryptForm("/videoChatCom/reqVideoGetReceivedOver").add("sid", room.sid).add("receiveCode", 1).asResponse(String.class).blockingFirst("");
        RxHttp.postEncryptForm("/videoChatCom/reqVideoGetReadyOver").add("sid", room.sid).asResponse(String.class).blockingFirst("");
        // startTime is in milliseconds, so subtracting 65,000 makes the server count 65 seconds of
        // talk at her hang-up.
        room.startTime -= 65_000;
        RxHttp.postEncryptForm("/videoChatCom/destroyVideoChat").add("sid", room.sid).add("endCode", 1).asResponse(String.class).blockingFirst("");
        login(me);
        server.nim().awaitDelivered(me.userId, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        // Polls up to 50 times at 100 ms each, idling every time, and stops as soon as any toast
        // appears.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {   // the settlement (315) may come a poll later
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Intent rating = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(rating);
        assertEquals(EvaluateActivity.class.getName(), rating.getComponent().getClassName());
        assertEquals(room.sid, rating.getLongExtra("sid", 0));
        assertEquals(peer.userId, rating.getIntExtra("toUserId", 0));
        // callTime is given in whole seconds: 65, taken from the backdated start.
        assertEquals(65, rating.getIntExtra("callTime", 0));
        List<ChatWrapperMsgEntity> records = ((ChatMessageDbManager) DbManagerRegistry.getManager("chat_message"))
                .queryPage(peer.userId, 1, 20).blockingFirst();
        assertEquals(1, records.size());
        // The saved call record is expected to have media type 5.
        assertEquals(5, records.get(0).getMsgMediaType());
        assertEquals("本次通话消耗120能量", ShadowToast.getTextOfLatestToast());
        assertEquals(120, room.charged);                // 2 started minutes at her price of 60
        // 65 seconds covers two started minutes, so the 120 charged leaves 1000 − 120 = 880.
        assertEquals(880, me.diamond);
    }
}
