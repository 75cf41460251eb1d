/*
 * Checks that tapping a "flmtype" 16 push opens the live room of the host named in its extras,
 * however the app was reached. Three routes are covered: JPushReceiver receiving the
 * opened-notification broadcast when no screen runs, a launcher intent carrying vendor-channel
 * extras, and a broadcast while the main screen is up. In the first two routes the push travels as
 * the "extras" string from LoginActivity to MainActivity, and the room opens only once
 * MainActivity is set up. Each of those two routes also has to report the push to the server's
 * "/msgOffline/report" path. A last test reads JPushInterface's static "alias" field by reflection
 * to see the alias bound when the push connection comes up.
 */
package com.solvotix.lovebirds.jg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.solvalio.live.audience.LiveAudienceActivity;
import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.LoginActivity;
import com.solvotix.lovebirds.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import stubserver.CorePaths;
import stubserver.LivePaths;

/** Tapping a push ("flmtype" 16: a host went live) opens that host's live room, whether or not the app was running. */
@RunWith(RobolectricTestRunner.class)
public class PushClickTest extends AppTestBase {

    private String extras() {
        // The room is opened on the live server first, so the push points to a host who is
        // actually live.
        server.paths(LivePaths.class).openRoom(other.userId);
        // The userId value is sent as a string with a leading space inside its quotes, and the
        // room must still open.
        return "{\"flmtype\":\"16\",\"userId\":\" " + other.userId + "\"}";
    }

    private static void openPush(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        // setClass makes the broadcast explicit, so only JPushReceiver gets it, the way the push
        // SDK hands over a tapped notification.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setClass(app, JPushReceiver.class)
                .putExtra(JPushInterface.EXTRA_MSG_ID, "m1").putExtra(JPushInterface.EXTRA_EXTRA, extras));
        idle(1);
    }

    private static void assertOpensLiveRoom(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LiveAudienceActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pushWhileStoppedGoesThroughTheStartToTheRoom() {
        timersOnMainLooper();
        server.paths(CorePaths.class).adverts.clear();
        String extras = extras();
        openPush(extras);
        // With no activity running, the only start is recorded on the application, which is where
        // the receiver started the app.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), start.getComponent().getClassName());
        // a receiver's context is no activity: the system only starts an activity from it in a new task
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(server.paths(CorePaths.class).logs.toString().contains("/msgOffline/report"));

        // Launching that start intent must pass the same extras string on to MainActivity
        // unchanged.
        Intent main = shadowOf(launch(start)).getNextStartedActivity();
        assertEquals(extras, main.getStringExtra("extras"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle(1);
        assertOpensLiveRoom(activity);
    }

    /** A vendor channel's notification opens the launcher with JPush's "JMessageExtra" instead of the receiver. */
    @Test
    public void vendorChannelNotificationGoesThroughTheStartToTheRoom() {
        timersOnMainLooper();
        server.paths(CorePaths.class).adverts.clear();
        String extras = extras();
        // The push extras are nested as "n_extras" inside the "JMessageExtra" JSON, so the
        // launcher path has to unwrap them before MainActivity sees them.
        Intent start = launcherIntent().putExtra("JMessageExtra", "{\"msg_id\":\"m2\",\"rom_type\":1,\"n_extras\":" + extras + "}");
        Intent main = shadowOf(launch(start)).getNextStartedActivity();
        assertTrue(server.paths(CorePaths.class).logs.toString().contains("/msgOffline/report"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle(1);
        assertOpensLiveRoom(activity);
    }

    @Test
    public void pushWhileRunningOpensTheRoomOverTheMainScreen() {
        timersOnMainLooper();
        MainActivity main = openMain();
        // The loop drains the starts made while opening the main screen, so the next one read is
        // the room opened by the push.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main screen opened itself
        }
        openPush(extras());
        assertOpensLiveRoom(main);
    }

    /** The push connection coming up binds the push alias to the logged-in user (the main screen skips it while down). */
    @Test
    public void connectionBindsTheAliasToTheUser() throws Exception {
        openMain();
        java.lang.reflect.Field alias = JPushInterface.class.getDeclaredField("alias");
        alias.setAccessible(true);
        // No alias is bound while the main screen is up and the connection has not come up.
        assertEquals(null, alias.get(null));
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_CONNECTION_CHANGE).setClass(app, JPushReceiver.class)
                .putExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, true));
        idle(1);
        // After the connection-change broadcast with true, the alias is my user id as a string.
        assertEquals(String.valueOf(me.userId), alias.get(null));
    }
}
