/*
 * Joins a host's room as a viewer through the join request, starts the audience activity with the
 * returned join info, and checks the RoomViewModel behind the header, then the follow button.
 * setUp prepares things the same way as the moderation test: server reset, inline io and
 * main-thread schedulers, and a signed-in viewer whose live nickname is set as well.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.solvalio.live.audience.LiveAudienceActivity;
import com.solvalio.live.entity.Audience;
import com.solvalio.live.entity.RoomInfo;
import com.solvalio.live.entity.RoomJoinInfo;
import com.solvalio.live.room.RoomViewModel;
import com.solvotix.common.component.entity.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Db;
import stubserver.LivePaths;
import stubserver.StubServer;

/**
 * The room header: entering a room shows the host's info and the audience strip as the server
 * holds them, and its follow button follows the host.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomHeaderTest {
    private StubServer server;
    private Db.Account me;

    @Before
    public void setUp() {
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        // With io and main-thread work inline, joinRoom's blockingFirst below returns without
        // waiting on another thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        me = server.db().createAccount("13800000131", 1, "viewer");
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
        User.get().getLiveNickname().setValue(me.nickName); // as the login's getMeInfo sets it
    }

    @After
    public void tearDown() {
        // Undoes the global scheduler hooks so that later tests get the normal schedulers.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void headerShowsHostAndAudience() {
        LivePaths live = server.paths(LivePaths.class);
        Db.Account host = server.db().createAccount("13800000132", 2, "host");
        Db.Account other = server.db().createAccount("13800000133", 1, "other");
        LivePaths.Room room = live.openRoom(host.userId);
        room.audience.add(other.userId);
        // The join runs before the activity exists, and its RoomJoinInfo goes into the joinInfo
        // extra that the activity is built from.
        RoomJoinInfo info = LiveHttpWrapper.joinRoom(host.userId, 1).blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveAudienceActivity.class).putExtra("joinInfo", info);
        FragmentActivity activity = Robolectric.buildActivity(LiveAudienceActivity.class, intent).setup().get();
        // Runs the main-looper tasks the activity queued during setup before the ViewModel is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        // ViewModelProviders.of(activity) returns the activity-scoped instance that the activity
        // has already created, not a new one.
        RoomViewModel header = ViewModelProviders.of(activity).get(RoomViewModel.class);
        RoomInfo shown = header.getRoomInfo().getValue();
        assertNotNull(shown);
        assertEquals(host.nickName, shown.getName());
        // Two viewers: the other account added above, plus this viewer after joining.
        assertEquals(2, shown.getNums());
        List<Audience> strip = header.getAudienceList().getValue();
        assertEquals(2, strip.size());

        // the header's follow button follows the host on the server
        activity.findViewById(R.id.iv_hostboard_facous).performClick();
        // The click's request runs inline, so once the looper is idle the follow is already on the
        // server.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.db().isFollowing(me.userId, host.userId));
    }
}
