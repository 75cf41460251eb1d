/*
 * Checks the host's PK record page after two finished PKs against the same rival. In the first PK
 * a 50 gift goes to the host's side, and in the second a 20 gift goes to the rival's side; the
 * names won and lost carry the expected results. The record is opened from the PK menu's record
 * entry. Its three counters and its list are read straight from the dialog's views.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solvalio.live.pk.dialog.PkMenuFragment;
import com.solvalio.live.pk.dialog.PkRecordDialog;
import com.solvotix.lovebirds.PhoneScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Db;
import stubserver.LivePaths;

/** PK record and stats: after two PKs (one won, one lost) the host's record page shows both and the totals. */
@RunWith(RobolectricTestRunner.class)
public class PkRecordTest extends LiveJobsBase {

    @Test
    public void recordShowsPastPks() {
        Db.Account other = account("13800000902", 2, "rival");
        Db.Account fan = account("13800000903", 1, "fan");
        LivePaths.Room mine = live.openRoom(me.userId);
        LivePaths.Room theirs = live.openRoom(other.userId);
        LivePaths.Pk won = live.startPk(mine, theirs);
        live.pkGift(mine.roomId, fan.userId, 50);
        // Each PK is ended before the next starts, so the record holds two finished PKs and none
        // in progress.
        live.endPk(won);
        LivePaths.Pk lost = live.startPk(mine, theirs);
        live.pkGift(theirs.roomId, fan.userId, 20);
        live.endPk(lost);

        FragmentActivity activity = activity();
        PkMenuFragment.open(activity, mine.roomId);
        idle();
        View menu = find(activity.getSupportFragmentManager(), PkMenuFragment.class).getView();
        PhoneScreen.layOut(menu.getRootView());
        PhoneScreen.assertShows(menu.findViewById(R.id.ll_promit), "战绩");
        menu.findViewById(R.id.ll_promit).performClick();
        idle();

        PkRecordDialog record = find(activity.getSupportFragmentManager(), PkRecordDialog.class);
        // The counters are read without any layout, so only their texts are checked, not whether
        // they are visible.
        String total = ((TextView) record.getView().findViewById(R.id.tv_totalcount)).getText().toString();
        String wins = ((TextView) record.getView().findViewById(R.id.tv_wincount)).getText().toString();
        String rate = ((TextView) record.getView().findViewById(R.id.tv_winrate)).getText().toString();
        // Each counter reads its number, a newline, then its label. One win out of two gives the
        // rate as 50%, with no decimals.
        assertEquals("2\n总次数", total);
        assertEquals("1\n获胜次数", wins);
        assertEquals("50%\n胜率", rate);
        RecyclerView list = recycler(record.getView());
        // One list row per finished PK, both the won and the lost one.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
