/*
 * Fakes a location, opens the main screen and checks three things the session starts. The server
 * must get a heartbeat entry for "me". The location must reach the account once the permission
 * request is answered. A follow notice in a chat room must turn on the me tab's red point.
 */
package com.solvotix.lovebirds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.solvotix.common.component.nim.NIMChatRoomManager;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.CorePaths;
import stubserver.Db;

/** The main screen from the start and its session services: heartbeat, location, chat-room observer. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestBase {
    @Test
    public void sessionServicesStart() throws InterruptedException {
        timersOnMainLooper();
        LocationClient.setLocation(new BDLocation(22.54, 113.93, "广东省", "深圳市", "南山区"));
        MainActivity main = openMain();
        assertTrue(server.db().heartbeats.containsKey("online:" + me.userId));

        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // granted is all zeros, and PackageManager.PERMISSION_GRANTED is 0, so this answer grants
        // every requested permission.
        assertEquals(5, request.requestCode);
        int[] granted = new int[request.requestedPermissions.length];
        main.onRequestPermissionsResult(5, request.requestedPermissions, granted);
        idle(1);
        assertEquals(22.54, me.latitude, 1e-9);
        // The location set through the static LocationClient is cleared so it does not carry into
        // later tests.
        LocationClient.setLocation(null);

        // the chat-room observer it set up: a follow arriving in a joined room lights the "me" tab's red point
        NIMChatRoomManager.enterChatRoom(7001, null);      // as a live room does
        idle(1);
        server.nim().sendRoom(7001, CorePaths.NIM_NOTIFY, CorePaths.CODE_FOLLOW, Db.map("from", other.userId, "to", me.userId));
        // Waits up to 5000 ms for the message to be delivered to "me", then idles so the observer
        // can act on it.
        server.nim().awaitDelivered(me.userId, 5000);
        idle(1);
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.tv_redpoint_unread).getVisibility());
    }
}
