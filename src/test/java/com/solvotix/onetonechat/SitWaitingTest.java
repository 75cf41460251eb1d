/*
 * Runs the sit-and-wait screen against StubServer. An account created with 2 gets a cover URL on
 * the server and is logged in to both the server and NIM. The checkIsVideoPair response is fetched
 * and serialized back to JSON with Gson, and that JSON builds the AvVideoChatActivity intent.
 * Opening the screen must show SitWaitingFragment and register the user in the server's sit rooms.
 * A touch on the trial switch must then set the account's try-chat flag to 1 and leave the box
 * checked. Last, the beauty button must hide the control bar and leave exactly one
 * BeautyDialogFragment.
 */
package com.solvotix.onetonechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;

import com.solvotix.common.component.entity.User;
import com.solvotix.lovebirds.PhoneScreen;
import com.solvotix.onetonechat.component.SitWaitingFragment;
import com.solvotix.onetonechat.core.AvVideoChatActivity;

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
import rxhttp.wrapper.param.RxHttp;
import stubserver.CallPaths;
import stubserver.Db;
import stubserver.StubServer;

/** Sit-and-wait: the screen puts the user in the waiting pool, and its trial-chat switch changes the server's flag. */
@RunWith(RobolectricTestRunner.class)
public class SitWaitingTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        // Requests run synchronously on the calling thread, so the server has seen each request by
        // the time the action that sent it returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Computation-scheduler work is moved onto the main looper, so it runs only when the test
        // idles the looper.
        RxJavaPlugins.setComputationSchedulerHandler(s -> io.reactivex.android.schedulers.AndroidSchedulers.from(Looper.getMainLooper()));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void sittingJoinsThePoolAndTheTrialSwitchTurnsOn() {
        Db.Account me = server.db().createAccount("13800000061", 2, "sitter");
        // The cover URL points at a static path on the same server.
        me.coverUrl = server.url() + "/static/cover.png";
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
        com.solvotix.common.component.nim.NIMManager.init(RuntimeEnvironment.getApplication());
        com.solvotix.common.component.nim.NIMManager.login(me.yxAccount, me.yxToken, null);
        // The screen takes the pairing data as a JSON string, so the server's response is parsed
        // into SitWaiting and turned back into JSON. blockingFirst without a default throws here
        // if the request fails or returns nothing.
        String sitWaiting = com.blankj.utilcode.util.GsonUtils.toJson(RxHttp.postEncryptForm("/videoPair/checkIsVideoPair")
                .asResponse(com.solvotix.onetonechat.core.entity.SitWaiting.class).blockingFirst());

        AvVideoChatActivity screen = Robolectric.buildActivity(AvVideoChatActivity.class,
                AvVideoChatActivity.createIntent(RuntimeEnvironment.getApplication(), sitWaiting, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.findFragment(SitWaitingFragment.class));
        // Opening the screen must, by itself, register the user in the server's sit rooms under
        // the user id.
        assertTrue(server.paths(CallPaths.class).sitRooms.containsKey(me.userId));

        CheckBox trialSwitch = screen.findViewById(R.id.cb_try_chat);
        // The screen is laid out before the touch, so the switch has its phone-sized bounds when
        // the events arrive.
        PhoneScreen.layOut(screen);                          // the trial switch and the buttons show on a phone
        PhoneScreen.assertShows(trialSwitch, "试聊");
        PhoneScreen.assertShows(screen.findViewById(R.id.iv_float_window));
        // A real down and up pair is dispatched rather than performClick, so the switch goes
        // through its touch handling. Both events share one timestamp and sit at the switch's 0,0
        // corner.
        long now = SystemClock.uptimeMillis();
        trialSwitch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        trialSwitch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // The flag is read from the server's account object, which the switch's request changed.
        assertEquals(1, me.tryChatFlag);
        assertTrue(trialSwitch.isChecked());

        // the beauty panel opens once, over the hidden control bars
        screen.findViewById(R.id.iv_beauty).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.ll_sit_control).getVisibility());
        // The beauty dialog may be held by the activity's manager or by SitWaitingFragment's child
        // manager, so both lists are merged and then filtered. Exactly one match means the dialog
        // opened once.
        java.util.List<androidx.fragment.app.Fragment> shown = new java.util.ArrayList<>(screen.getSupportFragmentManager().getFragments());
        shown.addAll(screen.findFragment(SitWaitingFragment.class).getChildFragmentManager().getFragments());
        shown.removeIf(f -> !(f instanceof com.solvotix.echat.activity.main.livevideo.faceunity.BeautyDialogFragment));
        assertEquals(1, shown.size());
    }
}
