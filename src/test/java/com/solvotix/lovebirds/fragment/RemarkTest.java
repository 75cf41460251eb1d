/*
 * Opens the remark screen for the other user, types a remark padded with spaces, and confirms
 * through the options menu. The check is that the server stores the trimmed text under my account
 * and that the screen closes. The menu tap is simulated by calling onOptionsItemSelected with a
 * RoboMenuItem, so no toolbar or menu inflation is involved.
 */
package com.solvotix.lovebirds.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.component.activity.SetRemarkActivity;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/** Set a remark on a user: the remark screen saves what was typed and the server then holds it. */
@RunWith(RobolectricTestRunner.class)
public class RemarkTest extends AppTestBase {

    @Test
    public void savesTheTypedRemark() {
        ActivityController<SetRemarkActivity> controller = Robolectric.buildActivity(SetRemarkActivity.class,
                SetRemarkActivity.createIntent(RuntimeEnvironment.getApplication(), other.userId, "")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // SetRemarkActivity hosts RemarkFragment as its first fragment; the cast fails if that
        // ever changes.
        RemarkFragment fragment = (RemarkFragment) controller.get().getSupportFragmentManager().getFragments().get(0);

        assertEquals("请输入备注", fragment.binding.content.getHint().toString());
        // The spaces around the name check that the saved remark is trimmed: "  老王  " must arrive
        // as "老王".
        fragment.binding.content.setText("  老王  ");
        // R.id.complete is the menu item id the fragment handles as save.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.complete));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("老王", server.db().accounts.get(me.userId).remarks.get(other.userId));
        // Finishing after the save shows the activity closes itself once the server answers.
        assertTrue(controller.get().isFinishing());
    }
}
