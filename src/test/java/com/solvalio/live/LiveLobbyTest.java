/*
 * Runs the live lobby against StubServer with two open rooms and an ad. It checks the recommended
 * list and its banner, then taps a card and builds the audience screen from the recorded intent.
 * There, touch swipes move between the list's rooms. Finally it ends room B on the server and taps
 * its card to check that the closed-room page is requested. setUp signs the viewer in and runs Rx
 * io and main-thread work inline, so each step's HTTP results are in place once the main looper
 * has idled.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solvalio.live.audience.LiveAudienceActivity;
import com.solvalio.live.contribution.LiveCloseAudienceFragment;
import com.solvalio.live.entity.RoomJoinInfo;
import com.solvalio.live.rank.LiveRankFragment;
import com.solvalio.live.rank.RankRecommendFragment;
import com.solvotix.common.component.base.FunctionActivity;
import com.solvotix.common.component.entity.User;
import com.solvotix.lovebirds.PhoneScreen;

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
import stubserver.MessagePaths;
import stubserver.StubServer;

/**
 * The live lobby: the recommended list shows the rooms that are live under the ad banner, a tap joins the room and
 * opens the audience screen, where a vertical swipe moves through the list's rooms, and a room that closed
 * meanwhile opens the closed-room page (10066).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveLobbyTest {
    private StubServer server;
    private Db.Account me;

    @Before
    public void setUp() {
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        me = server.db().createAccount("13800000031", 1, "viewer");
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

    /**
     * Finds the RankRecommendFragment among the lobby's child fragments and lays its list out at
     * 1080 × 1920, so that view holders exist for findViewHolderForAdapterPosition. If the
     * fragment is missing, list stays null and measure throws.
     */
    private RecyclerView recommendList(FragmentActivity activity) {
        Fragment lobby = ((FunctionActivity) activity).getContentFragment();
        RecyclerView list = null;
        for (Fragment child : lobby.getChildFragmentManager().getFragments()) {
            if (child instanceof RankRecommendFragment) list = child.getView().findViewById(R.id.recycler_view);
        }
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Sends down, move and up at x = 500, 50 ms apart, with the move halfway. For example, 1500 →
     * 500 moves through 1000, which is an upward swipe. The idle lets the screen handle the
     * gesture.
     */
    private void swipe(FragmentActivity activity, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, fromY, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, (fromY + toY) / 2, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The room whose stream the audience screen plays. */
    private long shownRoom(FragmentActivity room) {
        // Reads the roomId argument of the fragment placed in fl_live_prew.
        return room.getSupportFragmentManager().findFragmentById(R.id.fl_live_prew).getArguments().getLong("roomId");
    }

    @Test
    public void recommendedRoomsJoinAndClosedRoom() {
        LivePaths live = server.paths(LivePaths.class);
        Db.Account hostA = server.db().createAccount("13800000032", 2, "hostA");
        Db.Account hostB = server.db().createAccount("13800000033", 2, "hostB");
        LivePaths.Room roomA = live.openRoom(hostA.userId);
        LivePaths.Room roomB = live.openRoom(hostB.userId);
        // The ad is added before the lobby opens, so the lobby's first load can include it.
        server.paths(MessagePaths.class).addAd(7, 3, server.url() + "/h5/activity");

        FunctionActivity.start(RuntimeEnvironment.getApplication(), null, LiveRankFragment.class.getName());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity activity = Robolectric.buildActivity(FunctionActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = recommendList(activity);
        // Both open rooms are listed, one row each.
        assertEquals(2, list.getAdapter().getItemCount());
        // the lobby's ad (type 7) shows in the banner above the list
        assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.banner).getVisibility());
        // on the screen's height: the lobby's tab pager scrolls sideways only
        View banner = ((View) list.getParent()).findViewById(R.id.banner);
        PhoneScreen.layOut(activity);
        PhoneScreen.assertShows(banner);
        // getLocationInWindow fills x into at[0] and y into at[1], so the banner's bottom edge
        // must be within the 1920 px height.
        int[] at = new int[2];
        banner.getLocationInWindow(at);
        assertTrue(at[1] + banner.getHeight() <= 1920);

        // tap the first card (rooms come in the server's order, A then B): the server adds me to
        // the room's audience and the room opens
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap joins room A on the server, and the audience screen's start is only recorded, so
        // it is read back from the activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveAudienceActivity.class.getName(), opened.getComponent().getClassName());
        // The join info travels as a Parcelable extra and names the room that was tapped.
        RoomJoinInfo info = opened.getParcelableExtra("joinInfo");
        assertEquals(roomA.roomId, info.getRoomid());
        assertEquals(true, roomA.audience.contains(me.userId));

        // in the room, a swipe up joins the list's next room (B) and the screen turns to it; a swipe
        // down goes back to A, and at the top of the list another swipe down stays there
        FragmentActivity room = Robolectric.buildActivity(LiveAudienceActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Swipe up, from 1500 to 500.
        swipe(room, 1500, 500);
        assertEquals(true, roomB.audience.contains(me.userId));
        assertEquals(roomB.roomId, shownRoom(room));
        assertEquals("hostB", ((TextView) room.findViewById(R.id.tv_live_hostboard_name)).getText().toString());
        swipe(room, 500, 1500);
        assertEquals(roomA.roomId, shownRoom(room));
        // A is the first room in the list, so a further swipe down leaves the shown room
        // unchanged.
        swipe(room, 500, 1500);
        assertEquals(roomA.roomId, shownRoom(room));
        assertEquals("hostA", ((TextView) room.findViewById(R.id.tv_live_hostboard_name)).getText().toString());

        // room B ends before it is tapped: the closed-room page opens instead
        live.endRoom(roomB);
        list = recommendList(activity);                        // laid out again: the list may have refreshed meanwhile
        // Position 1 is room B's card, which still shows although the server has ended the room.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent closed = shadowOf(activity).getNextStartedActivity();
        assertEquals(FunctionActivity.class.getName(), closed.getComponent().getClassName());
        // The closed room opens as LiveCloseAudienceFragment hosted in FunctionActivity rather
        // than as the audience screen.
        assertEquals(LiveCloseAudienceFragment.class.getName(), closed.getStringExtra("fragmentClass"));
    }
}
