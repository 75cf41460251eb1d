/*
 * Checks the post-call rating screen against StubServer, using its own setup rather than a base
 * class. Two accounts are created, the first is logged in, and a paid call is opened between them
 * to get a sid. EvaluateActivity is built for that sid and the peer, the stars and comment are set
 * directly on the widgets, and the evaluate button is clicked. The server must then hold exactly
 * one rating with both ids, the sid, score 4 and the comment, and the screen must be finishing.
 */
package com.solvotix.onetonechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.RatingBar;

import com.solvotix.common.component.entity.User;
import com.solvotix.lovebirds.PhoneScreen;
import com.solvotix.onetonechat.component.activity.EvaluateActivity;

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

/** Post-call rating: the stars and comment given on the rating screen reach the server for that call, and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateRatingTest {
    private StubServer server;

    @Before
    public void setUp() {
        // The server is reset so ratings and rooms left by earlier tests don't count. Its URL is
        // published through the system property before any request is made.
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        // Both the IO and main-thread schedulers become trampoline, so the rating request and its
        // result handling run on the calling thread before performClick returns. tearDown restores
        // the default schedulers afterwards.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void ratingOfACallIsStoredOnTheServer() {
        Db.Account me = server.db().createAccount("13800000021", 1, "caller");
        Db.Account peer = server.db().createAccount("13800000022", 2, "callee");
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
        CallPaths calls = server.paths(CallPaths.class);
        // Only the sid is kept, and the rating must refer to this call.
        long sid = calls.open(me, peer.userId, CallPaths.PAID).sid;

        EvaluateActivity screen = Robolectric.buildActivity(EvaluateActivity.class,
                EvaluateActivity.createIntent(RuntimeEnvironment.getApplication(), sid, (int) peer.userId, 95, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PhoneScreen.layOut(screen);
        PhoneScreen.assertShows(screen.findViewById(R.id.bt_evaluate), "评价");
        ((RatingBar) screen.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) screen.findViewById(R.id.et_input_evaluate)).setText("clear picture");
        // Score 4 and the comment checked below are the values set on the widgets just before this
        // click.
        screen.findViewById(R.id.bt_evaluate).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one rating must exist, so a duplicate submission would fail this check.
        assertEquals(1, calls.ratings.size());
        CallPaths.Rating rating = calls.ratings.get(0);
        assertEquals(me.userId, rating.from);
        assertEquals(peer.userId, rating.to);
        assertEquals(sid, rating.sid);
        assertEquals(4, rating.score);
        assertEquals("clear picture", rating.remark);
        assertTrue(screen.isFinishing());
    }
}
