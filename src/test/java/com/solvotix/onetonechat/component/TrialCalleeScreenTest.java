package com.solvotix.onetonechat.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solvotix.onetonechat.CallTestBase;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.core.AvVideoChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rxhttp.wrapper.param.RxHttp;
import stubserver.CallPaths;
import stubserver.Db;

/** Callee screen of a trial call: his trial call rings her trial callee screen, and accepting answers it on the server. */
@RunWith(RobolectricTestRunner.class)
public class TrialCalleeScreenTest extends CallTestBase {

    @Test
    public void trialCallRingsAndIsAccepted() throws Exception {
        Db.Account caller = me;
        Db.Account callee = other;
        callee.tryChatFlag = 1;
        grantCallPermissions();
        nimLogin(callee);
        VideoChatNotifier.getInstance();                 // as MainActivity starts it
        login(caller);                                   // he starts a trial call from her profile
        RxHttp.postEncryptForm("/videoTryChat/startVideoTry").add("touserid", callee.userId).asResponse(String.class).blockingFirst("");
        login(callee);
        server.nim().awaitDelivered(callee.userId, 5000);
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(5, intent.getIntExtra("beginType", 0));
        AvVideoChatActivity screen = Robolectric.buildActivity(AvVideoChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TryAskedVideochatFragment call = screen.findFragment(TryAskedVideochatFragment.class);
        assertNotNull(call);
        call.getView().findViewById(R.id.iv_videochat_asked_wait_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        CallPaths.Room room = server.paths(CallPaths.class).rooms.values().iterator().next();
        assertEquals(CallPaths.TRIAL, room.type);
        assertEquals(1, room.state);
    }
}
