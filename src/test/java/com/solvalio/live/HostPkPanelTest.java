/*
 * Takes the signed-in host live through LiveJobsBase, has the stub server pair her room with a
 * rival's, and drives the PK through a gift, its end, and the close from her control board.
 * Updates arrive asynchronously on the main looper, so each server step is followed by an await on
 * the state the screen should reach. The contribution dialog's adapter data and the shared
 * VariablePk.pkRoomInfo value are read directly.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.control.panel.LiveControlBoardFragment;
import com.solvalio.live.host.LiveHostActivity;
import com.solvalio.live.pk.dialog.ContributionDialog;
import com.solvalio.live.pk.entity.PkContribRankInfo;
import com.solvalio.live.pk.entity.VariablePk;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.lovebirds.PhoneScreen;

import com.solvotix.lovebirds.PhoneScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import stubserver.Db;
import stubserver.LivePaths;

/**
 * Host-side PK panel: when the live host is paired into a PK, her screen shows the opponent and
 * both scores, follows the gifts to her side, and shows the result when the PK ends, with her PK
 * contributors (ContributionDialog: her side's givers in this PK); closing it then ends the PK (616).
 */
@RunWith(RobolectricTestRunner.class)
public class HostPkPanelTest extends LiveJobsBase {

    /**
     * Reads a TextView's text by id; a view of any other type throws ClassCastException.
     */
    private String text(FragmentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void panelFollowsThePk() throws Exception {
        Db.Account rival = account("13800000971", 2, "rival");
        Db.Account fan = account("13800000972", 1, "fan");
        // The cover URL points at the stub server's static path.
        live.covers.put(me.userId, server.url() + "/static/cover.png");
        nimLogin(me);
        LiveHostActivity host = goLive().get();
        // Main-thread Rx work now goes onto the main looper, so the PK countdown advances only as
        // the looper is idled.
        RxAndroidPlugins.reset(); // from here the PK countdown ticks on the main looper

        LivePaths.Room mine = live.liveRoomOf(me.userId);
        // Pairs the host's room with a newly opened room of the rival, whose name must then appear
        // in the opponent field.
        LivePaths.Pk pk = live.startPk(mine, live.openRoom(rival.userId));
        await(() -> "rival".equals(text(host, R.id.tv_livepk_boss_other_facous_name)));
        assertEquals("rival", text(host, R.id.tv_livepk_boss_other_facous_name));
        // the PK panel shows over the camera, its contributor places with a box
        PhoneScreen.layOut(host);
        PhoneScreen.assertShows(host.findViewById(R.id.cl_livepk_content));
        PhoneScreen.assertShows(host.findViewById(R.id.cl_livepk_boss_red_third_container));

        // 25 from the fan to the host's room: her red value becomes 25 while the rival's blue
        // value stays 0.
        live.pkGift(mine.roomId, fan.userId, 25);
        await(() -> "25".equals(text(host, R.id.dt_livepk_boss_redvalue)));
        assertEquals("25", text(host, R.id.dt_livepk_boss_redvalue));
        assertEquals("0", text(host, R.id.dt_livepk_boss_bluevalue));

        live.endPk(pk);
        // The red result animation becomes visible once the end is handled.
        await(() -> host.findViewById(R.id.lot_pk_result_red).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, host.findViewById(R.id.lot_pk_result_red).getVisibility());

        // Waits for both the dialog and its list adapter, since the adapter may not be set when
        // the view first exists.
        await(() -> find(host.getSupportFragmentManager(), ContributionDialog.class) != null
                && recycler(find(host.getSupportFragmentManager(), ContributionDialog.class).getView()).getAdapter() != null);
        // This unchecked cast is why the method suppresses warnings; getData returns the adapter's
        // rows.
        List<PkContribRankInfo> givers = ((BaseRecyclerAdapter<PkContribRankInfo, ?>) recycler(
                find(host.getSupportFragmentManager(), ContributionDialog.class).getView()).getAdapter()).getData();
        // One giver with 25 energy, matching the single gift above.
        assertEquals(1, givers.size());
        assertEquals(fan.userId, givers.get(0).getUserId());
        assertEquals(25, givers.get(0).getContribEnergy());
        View sheet = PhoneScreen.layOut(find(host.getSupportFragmentManager(), ContributionDialog.class).getView().getRootView());
        // The sheet's tv_count shows the rival's name.
        PhoneScreen.assertShows(sheet.findViewById(R.id.tv_count), "rival");

        // after the result the host's PK button closes the PK at once; its end (616) clears her PK state
        assertNotNull(VariablePk.pkRoomInfo.getValue());
        // pkRoomInfo still holds the PK after the result, so its becoming null below shows that
        // this click closed the PK.
        find(host.getSupportFragmentManager(), LiveControlBoardFragment.class).getView().findViewById(R.id.cfi_pk).performClick();
        await(() -> VariablePk.pkRoomInfo.getValue() == null);
        assertNull(VariablePk.pkRoomInfo.getValue());
    }
}
