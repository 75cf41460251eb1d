/*
 * Sends five of the first gift from me to other on the stub server, then loads other's profile
 * into a UserHomeViewModel scoped to a bare activity. SweetValueDF is then shown on the same
 * activity, and its text is checked against the sweet value in the loaded profile.
 */
package com.solvotix.lovebirds.component.df;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.viewmodel.UserHomeViewModel;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sweet-value dialog: shows the sweet value between me and the profile's user, as the server computes it. */
@RunWith(RobolectricTestRunner.class)
public class SweetValueTest extends AppTestBase {

    @Test
    public void showsTheSweetValueOfTheProfile() {
        me.diamond = 100000;
        // Five of the first gift, paid for by the balance set just above.
        server.db().sendGift(me, other.userId, server.db().gifts.get(0).giftId, 5, 0, 0);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The view model is scoped to the activity, so a dialog shown on that activity that asks
        // for UserHomeViewModel gets this same instance with its loaded profile.
        UserHomeViewModel profile = ViewModelProviders.of(activity).get(UserHomeViewModel.class);
        profile.setViewerId(me.userId);
        profile.setTargetUserId(other.userId);
        // The idle after this call lets the loaded profile reach getUserInfo before the dialog
        // opens.
        profile.loadUserInfo();
        shadowOf(Looper.getMainLooper()).idle();

        new SweetValueDF().show(activity.getSupportFragmentManager(), "sweet");
        shadowOf(Looper.getMainLooper()).idle();

        // The expected value is read from the profile rather than written as a number, so it
        // follows whatever the server computes. The > 0 check below stops a profile with no value
        // from passing.
        int expected = profile.getUserInfo().getValue().getSweetValue();
        TextView value = ((SweetValueDF) activity.getSupportFragmentManager().findFragmentByTag("sweet")).getView().findViewById(R.id.tv_sweet_value);
        assertEquals("蜜友值" + expected, value.getText().toString());
        org.junit.Assert.assertTrue(expected > 0);
    }
}
