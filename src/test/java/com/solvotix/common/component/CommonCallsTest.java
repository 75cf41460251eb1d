/*
 * Exercises HttpCommonWrapper's common calls against StubServer as one logged-in user. setUp
 * initialises the utility library, creates the account, puts its id, token and session key into
 * User, and makes Rx run inline. One test then walks through follow, unfollow, the private-chat
 * check before and after the other user blocks this one, the share info and the profile fetch.
 * Each step is checked on the server's records and on the app state it should update.
 */
package com.solvotix.common.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.entity.Me;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.Variable;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.common.component.util.HttpCommonWrapper;
import com.solvotix.third.entity.Share;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Db;
import stubserver.StubServer;

/**
 * The common calls: follow and unfollow change what the server holds and tell the screens
 * (Variable.liveFollowWho); the private-message pre-check refuses a user who blocked me; the share
 * config; my profile from the server fills the logged-in User.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonCallsTest {
    private StubServer server;
    private Db.Account me;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The nickname "follower" is what the share title checked later is built from.
        me = server.db().createAccount("13800000201", 1, "follower");
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void followUnfollowAndMyProfile() {
        Db.Account star = server.db().createAccount("13800000202", 0, "star");

        HttpCommonWrapper.addFollow(star.userId, 1).blockingFirst();
        // Idling delivers any update posted to Variable.liveFollowWho before its value is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.db().isFollowing(me.userId, star.userId));
        assertEquals(star.userId, Variable.liveFollowWho.getValue().getUserId());
        // getIsfcous is 1 after the follow; the unfollow below must set it to 0 for the same user.
        assertEquals(1, Variable.liveFollowWho.getValue().getIsfcous());

        HttpCommonWrapper.delFollow(star.userId, 1).blockingFirst();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(server.db().isFollowing(me.userId, star.userId));
        assertEquals(0, Variable.liveFollowWho.getValue().getIsfcous());

        // private-message pre-check: allowed, then refused once the other side blocks me
        HttpCommonWrapper.checkPrivateChat(star.userId, 0, "hi", 0).blockingFirst();
        // The block is written straight into the other account's blacklist with the current time,
        // so the next check sees it without another call.
        star.blacklist.put(me.userId, System.currentTimeMillis());
        String[] refused = {null};
        // The refusal arrives as an OnError carrying the server's message. The array lets the
        // lambda store it, and with inline schedulers it is set before the assertion runs.
        HttpCommonWrapper.checkPrivateChat(star.userId, 0, "hi", 0)
                .subscribe(ok -> { }, (OnError) info -> refused[0] = info.getErrorMsg());
        assertEquals("对方已将你拉黑", refused[0]);

        Share share = HttpCommonWrapper.getShareInfo().blockingFirst();
        // The share title starts with this account's nickname, "follower".
        assertEquals("follower 邀请你", share.getTitle());

        // The nickname is changed only on the server's account, so "renamed" in User proves that
        // getMeInfo fetched fresh data and copied it in.
        me.nickName = "renamed";
        Me info = HttpCommonWrapper.getMeInfo().blockingFirst();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("renamed", info.getName());
        assertEquals("renamed", User.get().getName());
    }
}
