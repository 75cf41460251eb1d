/*
 * Runs the male quick-match flow from the main screen. With one user sitting on the stub server,
 * the test opens the match tab and taps match. It checks the room the server opened and the
 * partner card, then plays her accept from her own account and checks that a match call screen was
 * started. PhoneScreen layouts at each stage check that key views are really on screen. RxJava's
 * io scheduler is routed to the main looper while matching and to trampoline for her blocking
 * request, so idling the looper runs the app's background work in a fixed order.
 */
package com.solvotix.onetonechat.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.solvotix.lovebirds.MainActivity;
import com.solvotix.lovebirds.PhoneScreen;
import com.solvotix.onetonechat.CallTestBase;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.component.activity.MatchVideochatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;
import stubserver.CallPaths;

/** Male quick-match lobby from the start: main screen -> match tab -> tapping match pairs him with a sitting user, shows her card, and her accepting opens his quick-match call screen. */
@RunWith(RobolectricTestRunner.class)
public class MaleMatchLobbyTest extends CallTestBase {

    @Test
    public void matchShowsThePartnerAndHerAcceptOpensTheCallScreen() throws Exception {
        me.diamond = 1000;
        CallPaths calls = server.paths(CallPaths.class);
        // Puts the other user in the sit pool with room id 77, so the match request has exactly
        // one partner to pair with.
        calls.sitRooms.put(other.userId, 77L);
        grantCallPermissions();
        MainActivity main = openMain();
        // Returns the lobby fragment shown once the match tab is selected.
        MaleMatchVideochatFragment lobby = openMatchTab(main);
        PhoneScreen.layOut(main);                            // the lobby on a phone: his camera and the beauty button
        PhoneScreen.assertShows(lobby.getView().findViewById(R.id.fl_camera_prew));
        PhoneScreen.assertShows(lobby.getView().findViewById(R.id.beauty_face), "美颜");

        // Requests run on the main looper after the tap returns, as they would on the app's io thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        lobby.getView().findViewById(R.id.match_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pairing reaches him as a message, so the test waits for its delivery and idles again
        // before reading the room and the card.
        server.nim().awaitDelivered(me.userId, 5000);
        shadowOf(Looper.getMainLooper()).idle();

        // The server holds just the one room that the match opened.
        CallPaths.Room room = calls.rooms.values().iterator().next();
        assertEquals(CallPaths.MATCH, room.type);
        assertEquals(other.userId, room.to);
        // The right-hand card must show the partner account's name.
        assertEquals("other", lobby.binding.rightUserCard.nameText.getText().toString());
        assertEquals(View.VISIBLE, lobby.binding.rightUserCard.getRoot().getVisibility());
        PhoneScreen.layOut(main);                            // matching: the status line shows, the introduce text keeps off the beauty button
        PhoneScreen.assertShows(lobby.getView().findViewById(R.id.match_start_tip), "系统为你匹配到");
        PhoneScreen.assertShows(lobby.getView().findViewById(R.id.tv_introduce));
        PhoneScreen.assertShows(lobby.getView().findViewById(R.id.beauty_face), "美颜");

        login(other);                                    // she accepts on her phone
        // Trampoline runs her request's io work inline. Otherwise blockingFirst below would wait
        // on the main looper, which nothing idles while the call blocks.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxHttp.postEncryptForm("/quickPair/reqVideoGetReceivedOver").add("sid", room.sid).add("receiveCode", 1)
                .asResponse(String.class).blockingFirst("");
        login(me);
        server.nim().awaitDelivered(me.userId, 5000);
        shadowOf(Looper.getMainLooper()).idle();

        // Her accept must lead to a started activity, which is read straight from the application
        // shadow.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(call);
        assertEquals(MatchVideochatActivity.class.getName(), call.getComponent().getClassName());
        Bundle args = call.getBundleExtra("args");
        assertEquals(2, args.getInt("fragment_type"));
        // matchState is static on the fragment, so it can still be read after the call screen
        // takes over; 3 is expected here.
        assertEquals(3, MaleMatchVideochatFragment.matchState);
    }
}
