package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.netease.nimlib.sdk.NimRelay;
import com.solvalio.live.audience.LiveAudienceActivity;
import com.solvalio.live.entity.RoomJoinInfo;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.base.OnStateChangeListener;
import com.solvotix.common.component.nim.NIMChatRoomManager;
import com.solvotix.common.component.nim.NIMManager;

import org.junit.Test;
import io.reactivex.android.plugins.RxAndroidPlugins;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import stubserver.Db;
import stubserver.LivePaths;

/**
 * Audience PK overlay: a viewer who enters a room in PK sees the opponent and both energies; a
 * gift to the host moves the energy bar live, and the viewer can follow the opponent from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PkAudienceOverlayTest.App.class)
public class PkAudienceOverlayTest extends LiveJobsBase {

    /** The app's Application as far as the room needs it (the cover loads through BaseApplication.getInstance()). */
    public static class App extends BaseApplication {
        @Override public void showMessage(String msg) { }
        @Override public void bindCallback(OnStateChangeListener l) { }
        @Override public boolean isLogin() { return true; }
        @Override public void logout2() { }
        @Override public ArrayList<Activity> getActivityStack() { return new ArrayList<>(); }
        @Override public Activity getTopActivity() { return null; }
        @Override public FragmentActivity getTopFragmentActivity() { return null; }
        @Override public void onMsgArrived(int fromType, String jsonBody) { }
    }

    private String text(FragmentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void overlayShowsPkAndFollowsOpponent() throws Exception {
        Db.Account red = account("13800000941", 2, "red");
        Db.Account blue = account("13800000942", 2, "blue");
        Db.Account fan = account("13800000943", 1, "fan");
        LivePaths.Room room = live.openRoom(red.userId);
        live.startPk(room, live.openRoom(blue.userId));
        NIMManager.init(RuntimeEnvironment.getApplication());
        NIMManager.login(me.yxAccount, me.yxToken, null);
        NIMChatRoomManager.observeChatRoomReceiveMessage(); // as MainActivity does at start
        NimRelay.get().awaitIo(5000);
        idle();

        RoomJoinInfo info = LiveHttpWrapper.joinRoom(red.userId, 1).blockingFirst();
        RxAndroidPlugins.reset(); // from here the PK countdown ticks on the main looper
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveAudienceActivity.class).putExtra("joinInfo", info);
        FragmentActivity activity = Robolectric.buildActivity(LiveAudienceActivity.class, intent).setup().get();
        NimRelay.get().awaitIo(5000);
        // the overlay loads the PK once the player shows its first frame
        for (int i = 0; i < 50 && !"blue".equals(text(activity, R.id.tv_livepk_boss_other_facous_name)); i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals("blue", text(activity, R.id.tv_livepk_boss_other_facous_name));

        live.pkGift(room.roomId, fan.userId, 30);
        for (int i = 0; i < 50 && !"30".equals(text(activity, R.id.dt_livepk_boss_redvalue)); i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals("30", text(activity, R.id.dt_livepk_boss_redvalue));
        assertEquals("0", text(activity, R.id.dt_livepk_boss_bluevalue));

        activity.findViewById(R.id.iv_livepk_boss_other_facous).performClick();
        idle();
        assertTrue(server.db().isFollowing(me.userId, blue.userId));
    }
}
