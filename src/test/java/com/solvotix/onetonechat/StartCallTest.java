/*
 * Tests how VideoChatRxHttpTask starts calls from a plain FragmentActivity. setUp makes StubServer
 * requests and the RxJava schedulers synchronous, and tearDown resets the schedulers. setUp also
 * creates a caller and a callee and logs the caller in. Each test sets a balance, her trial flag
 * or a used trial, makes the request, and checks either the AvVideoChatActivity intent with the
 * server's room, or a dialog in the activity's fragment manager. A paid call gives beginType 3 and
 * a trial call gives 4. With her trial switch off, confirming the offered dialog leads to a paid
 * call; a used trial without balance shows the recharge tip and opens no room.
 */
package com.solvotix.onetonechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.onetonechat.component.dialog.RechargeTipDialog;

import com.solvotix.common.component.entity.User;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.solvotix.onetonechat.task.VideoChatRxHttpTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.CallPaths;
import stubserver.Db;
import stubserver.StubServer;

/** Starting a call from a profile: a paid call and a trial call each open a ringing room and the caller screen. */
@RunWith(RobolectricTestRunner.class)
public class StartCallTest {
    private StubServer server;
    private Db.Account caller;
    private Db.Account callee;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The accounts are recreated after the reset in every setUp, so each test starts with one
        // caller, one callee and no rooms.
        caller = server.db().createAccount("13800000031", 1, "caller");
        callee = server.db().createAccount("13800000032", 2, "callee");
        User.get().setUserId((int) caller.userId);
        User.get().setLoginToken(caller.loginToken);
        User.get().setSessionKey(caller.sessionKey);
        // The requests are made from this bare activity, and any dialog they show is added to its
        // fragment manager.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Idles the looper so the request's result can start the screen, then takes the next started
     * intent, which must exist and target AvVideoChatActivity. Each started intent is consumed
     * once, so a second call would return the next one.
     */
    private Intent startedCallScreen() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(AvVideoChatActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void paidCallRingsTheCalleeAndOpensTheCallerScreen() {
        // The balance is set before the paid request; the trial tests that follow do not set one,
        // apart from the paid offer.
        caller.diamond = 1000;
        VideoChatRxHttpTask.videoChatHttpRequest(activity, callee.userId, 1, 1, 1);

        Intent intent = startedCallScreen();
        assertEquals(3, intent.getIntExtra("beginType", 0));
        CallPaths calls = server.paths(CallPaths.class);
        assertEquals(1, calls.rooms.size());
        CallPaths.Room room = calls.rooms.values().iterator().next();
        assertEquals(caller.userId, room.from);
        assertEquals(callee.userId, room.to);
        assertEquals(CallPaths.PAID, room.type);
        // The screen's json extra must carry the sid of the room the server just opened, which
        // ties the screen to this call.
        assertTrue(intent.getStringExtra("json").contains(String.valueOf(room.sid)));
    }

    @Test
    public void trialCallOpensTheTrialCallerScreen() {
        // Her trial switch is on only for this test and
        // usedTrialWithoutBalanceShowsTheRechargeTip; trialSwitchOffOffersAPaidCall leaves it off.
        callee.tryChatFlag = 1;
        VideoChatRxHttpTask.videoChatTryHttpRequest(activity, callee.userId, 1, 1, 1);

        Intent intent = startedCallScreen();
        assertEquals(4, intent.getIntExtra("beginType", 0));
        CallPaths.Room room = server.paths(CallPaths.class).rooms.values().iterator().next();
        assertEquals(CallPaths.TRIAL, room.type);
    }

    @Test
    public void trialSwitchOffOffersAPaidCall() {
        caller.diamond = 1000;
        VideoChatRxHttpTask.videoChatTryHttpRequest(activity, callee.userId, 1, 1, 1);   // her trial switch is off: 10086
        shadowOf(Looper.getMainLooper()).idle();
        // The offer is found as a DialogBuilder fragment. Confirming it makes the paid request
        // that then starts the screen.
        DialogBuilder offer = find(DialogBuilder.class);
        offer.getView().findViewById(R.id.bt_dialog_sure).performClick();

        // The confirmed offer gives beginType 3, the paid value, even though a trial request was
        // made first.
        assertEquals(3, startedCallScreen().getIntExtra("beginType", 0));
        assertEquals(CallPaths.PAID, server.paths(CallPaths.class).rooms.values().iterator().next().type);
    }

    @Test
    public void usedTrialWithoutBalanceShowsTheRechargeTip() {
        callee.tryChatFlag = 1;
        // The caller has already used one trial and has no balance set, so the server answers with
        // the code noted below instead of opening a room.
        server.paths(CallPaths.class).trialsUsed.put(caller.userId, 1);
        VideoChatRxHttpTask.videoChatTryHttpRequest(activity, callee.userId, 1, 1, 1);   // 10087
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(find(RechargeTipDialog.class));
        // No room exists, so the recharge tip appeared instead of a call rather than before one.
        assertTrue(server.paths(CallPaths.class).rooms.isEmpty());
    }

    /**
     * Returns the first fragment of the given type in the activity's own manager, or null if there
     * is none. Child managers are not searched.
     */
    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }
}
