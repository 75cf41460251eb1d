/*
 * Opens the label editor inside EditProfileActivity, picks one item from the server's label list
 * and confirms it. It then checks that the server holds exactly that one label for the account.
 */
package com.solvotix.lovebirds.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.component.activity.EditProfileActivity;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Edit labels: picking a label from the server's list and confirming makes the server hold it as mine. */
@RunWith(RobolectricTestRunner.class)
public class LabelTest extends AppTestBase {

    @Test
    public void savesThePickedLabel() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class,
                EditProfileActivity.createFragmentIntent(host, "我的标签", LabelFragment.class.getName())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is the first fragment once the transaction has committed during the idle
        // above.
        LabelFragment fragment = (LabelFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // This takes the second of the activity's lists and clicks the item at adapter position 1.
        // The assertions expect that item to be label id 2, so this pairing rests on the order of
        // the server's list.
        lists(activity).get(1).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Confirming through the sure menu item is what sends the selection. Clicking the item
        // alone saves nothing the assertions could see.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.sure));
        shadowOf(Looper.getMainLooper()).idle();

        // Together with the next check, this demands that the saved set is exactly {2}, with no
        // other label kept.
        assertEquals(1, server.db().accounts.get(me.userId).labels.size());
        assertTrue(server.db().accounts.get(me.userId).labels.contains(2));
    }
}
