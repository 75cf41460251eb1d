/*
 * Opens the rating screen for a paid call that the stub server opens between the two accounts,
 * gives five stars and submits. It then looks up the invite dialog in the activity's fragment
 * manager and, after the invite tap, the share sheet. The local find helper scans only the
 * fragments currently added there, so each lookup follows a main-looper idle.
 */
package com.solvotix.onetonechat.component.dialog;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solvotix.common.component.dialog.ShareDialog;
import com.solvotix.onetonechat.CallTestBase;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.component.activity.EvaluateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.CallPaths;
import stubserver.Db;

/** Invite dialog after a sit-and-wait call's rating: its invite button loads the server's share config and opens the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class InviteShareTest extends CallTestBase {

    @Test
    public void inviteOpensTheShareSheet() {
        Db.Account her = other, peer = me;
        login(her);
        // Opens a paid room from the peer to her; only its sid is kept, for the rating intent.
        long sid = server.paths(CallPaths.class).open(peer, her.userId, CallPaths.PAID).sid;
        // The peer id is narrowed to int because createIntent takes an int.
        EvaluateActivity rating = Robolectric.buildActivity(EvaluateActivity.class,
                EvaluateActivity.createIntent(RuntimeEnvironment.getApplication(), sid, (int) peer.userId, 95, true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(5);
        rating.findViewById(R.id.bt_evaluate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        InviteDialog invite = find(rating, InviteDialog.class);
        assertNotNull(invite);

        invite.getView().findViewById(R.id.tv_go_invite).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(find(rating, ShareDialog.class));
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the given type among the manager's current fragments, or
        // null if there is none; child fragments are not searched.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }
}
