/*
 * Checks, with Robolectric against the local StubServer, that a viewer who has joined a host's
 * room can open the host's user card and follow the host from it. setUp registers the viewer on
 * the server and copies its id, token and session key into the User singleton, so the app's
 * requests go out as that viewer. Both Rx schedulers run inline, so requests finish before the
 * next line runs. The test opens the host's room on the server, joins it over HTTP, starts the
 * audience screen with the join result, shows the card and taps follow. It then reads the follow
 * back from the server's database.
 */
package com.solvalio.live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.audience.LiveAudienceActivity;
import com.solvalio.live.dialog.UserCardDialog;
import com.solvalio.live.entity.RoomJoinInfo;
import com.solvotix.common.component.entity.User;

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
import stubserver.Db;
import stubserver.LivePaths;
import stubserver.StubServer;

/**
 * The live user card: in a room, the host's card loads from the server and its follow button
 * follows the host.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveUserCardTest {
    private StubServer server;
    private Db.Account me;

    @Before
    public void setUp() {
        server = StubServer.start();
        // Reset runs before any account is made, so follows left in the server's data cannot make
        // the final assertion pass on their own.
        server.reset();
        System.setProperty("stubserver.url", server.url());
        // Trampoline runs io and main-thread work on the calling thread, so blockingFirst and
        // clicks complete their requests at once; tearDown resets both hooks so later tests do not
        // inherit them.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        me = server.db().createAccount("13800000111", 1, "viewer");
        // The id, token and session key must all come from the same account, since together they
        // are what the app's requests carry.
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
        User.get().getLiveNickname().setValue(me.nickName); // as the login's getMeInfo sets it
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void hostCardFollowsTheHost() throws Exception {
        LivePaths live = server.paths(LivePaths.class);
        Db.Account host = server.db().createAccount("13800000112", 2, "host");
        // The room must be open on the server before joinRoom, whose RoomJoinInfo the audience
        // screen receives through the "joinInfo" extra.
        live.openRoom(host.userId);
        RoomJoinInfo info = LiveHttpWrapper.joinRoom(host.userId, 1).blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveAudienceActivity.class).putExtra("joinInfo", info);
        FragmentActivity activity = Robolectric.buildActivity(LiveAudienceActivity.class, intent).setup().get();
        // Idling runs the main-looper work the screen posted during setup, so it has finished
        // starting before the card is shown.
        shadowOf(Looper.getMainLooper()).idle();

        UserCardDialog.showDialog(activity, host.userId, 3);
        shadowOf(Looper.getMainLooper()).idle();
        // The card is looked up by its simple class name as the tag; if showDialog used another
        // tag, card would be null and the click would throw.
        Fragment card = activity.getSupportFragmentManager().findFragmentByTag(UserCardDialog.class.getSimpleName());
        card.getView().findViewById(R.id.tv_follow).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The follow is checked on the server's records, not on the button, so the request itself
        // must have reached the server.
        assertTrue(server.db().isFollowing(me.userId, host.userId));
    }
}
