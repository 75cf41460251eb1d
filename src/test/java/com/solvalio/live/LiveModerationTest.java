/*
 * Drives the host's moderation sheet for one viewer against a StubServer and checks each action by
 * reading the server's room and account state straight afterwards. setUp starts and resets the
 * server, puts its address in the stubserver.url property, makes RxJava's io and main-thread work
 * run inline, and signs the app in as a host account. The test then keeps one activity and reopens
 * the sheet through tap for every action, in the order admin, mute, kick, block.
 */
package com.solvalio.live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.dialog.MoreOperatDialog;
import com.solvotix.common.component.entity.User;
import com.solvotix.lovebirds.PhoneScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Db;
import stubserver.LivePaths;
import stubserver.StubServer;

/**
 * The host's moderation sheet on a viewer: make admin, mute and kick out each change the room on
 * the server, and block puts the viewer on the host's blacklist.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveModerationTest {
    private StubServer server;
    private Db.Account me;

    @Before
    public void setUp() {
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        // Trampoline runs each scheduled task on the calling thread, so a click's request and its
        // result handling finish inside performClick and the idle that follows it, and the
        // assertions see the server already changed.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        me = server.db().createAccount("13800000061", 2, "host");
        // The int cast keeps only the low 32 bits, so the created account's id must fit in an int
        // for the app to act as this host.
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
    }

    @After
    public void tearDown() {
        // Both plugin hooks are global to the JVM; resetting them keeps the inline schedulers out
        // of later tests.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Opens a fresh sheet as this host for the given viewer and room, checks that button viewId is
     * laid out and shows word, clicks it, then drains the main looper. userType 1 goes into every
     * call, and the lookup by the simple class name relies on showDialog adding the sheet under
     * that tag.
     */
    private void tap(FragmentActivity activity, LivePaths.Room room, long viewerId, int viewId, String word) {
        Bundle args = new Bundle();
        args.putLong("roomId", room.roomId);
        args.putLong("hostId", me.userId);
        args.putLong("toUserId", viewerId);
        args.putInt("userType", 1);
        MoreOperatDialog.showDialog(activity, args);
        // Idling the main looper runs the queued fragment transaction, so the sheet is attached
        // with a view before the lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(MoreOperatDialog.class.getSimpleName());
        PhoneScreen.layOut(sheet.getView().getRootView());
        PhoneScreen.assertShows(sheet.getView().findViewById(viewId), word);
        sheet.getView().findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adminMuteKickAndBlockReachTheServer() {
        LivePaths live = server.paths(LivePaths.class);
        Db.Account viewer = server.db().createAccount("13800000062", 1, "viewer");
        LivePaths.Room room = live.openRoom(me.userId);
        // The viewer has to be in the audience first, because the kick step checks that it was
        // removed from it.
        room.audience.add(viewer.userId);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        tap(activity, room, viewer.userId, R.id.tv_administrator_setting, "设为管理员");
        assertTrue(room.admins.contains(viewer.userId));

        tap(activity, room, viewer.userId, R.id.tv_muted, "禁言");
        assertTrue(room.muted.contains(viewer.userId));

        tap(activity, room, viewer.userId, R.id.tv_kickout, "踢出直播间");
        assertTrue(room.kicked.contains(viewer.userId));
        assertTrue(!room.audience.contains(viewer.userId));

        tap(activity, room, viewer.userId, R.id.tv_block, "拉黑");
        assertTrue(server.db().isBlocked(me.userId, viewer.userId));
    }
}
