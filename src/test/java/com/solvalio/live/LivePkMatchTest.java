package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.solvalio.live.pk.dialog.PkMenuFragment;
import com.solvotix.common.component.entity.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Db;
import stubserver.LivePaths;
import stubserver.StubServer;

/**
 * PK random match: a live host opens the PK menu and starts a random match; with another room
 * waiting, the server pairs the two rooms into one PK.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePkMatchTest {
    private StubServer server;
    private Db.Account me;

    @Before
    public void setUp() {
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        me = server.db().createAccount("13800000081", 2, "hostA");
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void randomMatchPairsTwoRooms() {
        LivePaths live = server.paths(LivePaths.class);
        Db.Account other = server.db().createAccount("13800000082", 2, "hostB");
        LivePaths.Room mine = live.openRoom(me.userId);
        LivePaths.Room waiting = live.openRoom(other.userId);
        live.matching.add(waiting.roomId);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        PkMenuFragment.open(activity, mine.roomId);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment menu = find(activity.getSupportFragmentManager(), PkMenuFragment.class);
        assertNotNull(menu);
        menu.getView().findViewById(R.id.ll_random).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(mine.pkRoomId != 0);
        assertEquals(mine.pkRoomId, waiting.pkRoomId);
        LivePaths.Pk pk = live.pks.get(mine.pkRoomId);
        assertEquals(mine.roomId, pk.roomA);
        assertEquals(waiting.roomId, pk.roomB);
    }
}
