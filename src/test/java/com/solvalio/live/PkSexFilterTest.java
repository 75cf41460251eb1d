/*
 * Checks that a host can set the PK gender filter from the PK menu. The switch opens the filter
 * sheet, the girl option is picked, and confirming stores the choice in the server's pkSex map
 * under the host's id.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.pk.dialog.PkMenuFragment;
import com.solvalio.live.pk.dialog.SexFilterFragment;
import com.solvotix.lovebirds.PhoneScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.LivePaths;

/** PK gender filter: from the PK menu a live host picks "female" and the server keeps it for random matching. */
@RunWith(RobolectricTestRunner.class)
public class PkSexFilterTest extends LiveJobsBase {

    @Test
    public void hostSetsFemaleFilter() {
        LivePaths.Room mine = live.openRoom(me.userId);
        FragmentActivity activity = activity();
        // The menu is opened on the host's own open room, as the other PK menu tests do.
        PkMenuFragment.open(activity, mine.roomId);
        idle();
        PkMenuFragment menu = find(activity.getSupportFragmentManager(), PkMenuFragment.class);
        menu.getView().findViewById(R.id.iv_switch_sex).performClick();
        idle();

        SexFilterFragment filter = find(activity.getSupportFragmentManager(), SexFilterFragment.class);
        assertNotNull(filter);
        // No idle follows the option tap, so the choice must be set synchronously for the confirm
        // to send it.
        filter.getView().findViewById(R.id.iv_girl).performClick();
        PhoneScreen.layOut(filter.getView().getRootView());
        PhoneScreen.assertShows(filter.getView().findViewById(R.id.bt_confirm), "确定");
        filter.getView().findViewById(R.id.bt_confirm).performClick();
        idle();

        // The stored value for the girl option is 0; Integer.valueOf matches the boxed value the
        // map returns.
        assertEquals(Integer.valueOf(0), live.pkSex.get(me.userId));
    }
}
