package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.netease.nimlib.sdk.NimRelay;
import com.solvalio.live.host.LiveHostActivity;
import com.solvotix.common.component.nim.NIMChatRoomManager;
import com.solvotix.common.component.nim.NIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import stubserver.Db;
import stubserver.LivePaths;

/**
 * Host-side PK panel: when the live host is paired into a PK, her screen shows the opponent and
 * both scores, follows the gifts to her side, and shows the result when the PK ends.
 */
@RunWith(RobolectricTestRunner.class)
public class HostPkPanelTest extends LiveJobsBase {

    private String text(FragmentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void waitFor(FragmentActivity a, int id, String value) throws InterruptedException {
        for (int i = 0; i < 50 && !value.equals(text(a, id)); i++) {
            Thread.sleep(100);
            idle();
        }
    }

    @Test
    public void panelFollowsThePk() throws Exception {
        Db.Account rival = account("13800000971", 2, "rival");
        Db.Account fan = account("13800000972", 1, "fan");
        live.covers.put(me.userId, server.url() + "/static/cover.png");
        NIMManager.init(RuntimeEnvironment.getApplication());
        NIMManager.login(me.yxAccount, me.yxToken, null);
        NIMChatRoomManager.observeChatRoomReceiveMessage(); // as MainActivity does at start
        NimRelay.get().awaitIo(5000);
        idle();
        FragmentActivity launcher = activity();
        LiveHttpWrapper.startLive(launcher);
        idle();
        LiveHostActivity host = Robolectric.buildActivity(LiveHostActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        idle();
        host.findViewById(R.id.bt_live).performClick();
        NimRelay.get().awaitIo(5000);
        idle();
        RxAndroidPlugins.reset(); // from here the PK countdown ticks on the main looper

        LivePaths.Room mine = live.liveRoomOf(me.userId);
        LivePaths.Pk pk = live.startPk(mine, live.openRoom(rival.userId));
        waitFor(host, R.id.tv_livepk_boss_other_facous_name, "rival");
        assertEquals("rival", text(host, R.id.tv_livepk_boss_other_facous_name));

        live.pkGift(mine.roomId, fan.userId, 25);
        waitFor(host, R.id.dt_livepk_boss_redvalue, "25");
        assertEquals("25", text(host, R.id.dt_livepk_boss_redvalue));
        assertEquals("0", text(host, R.id.dt_livepk_boss_bluevalue));

        live.endPk(pk);
        for (int i = 0; i < 50 && host.findViewById(R.id.lot_pk_result_red).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(View.VISIBLE, host.findViewById(R.id.lot_pk_result_red).getVisibility());
    }
}
