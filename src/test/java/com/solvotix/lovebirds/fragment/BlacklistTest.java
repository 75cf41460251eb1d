/*
 * Puts other on my blacklist on the stub server, then opens BlackListFragment in
 * FragmentStackActivity from the intent start queues, and checks the single row. Clicking the
 * row's remove button must drop other from the server's blacklist and empty the list on screen.
 */
package com.solvotix.lovebirds.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvotix.common.component.base.FragmentStackActivity;
import com.solvotix.lovebirds.AppTestBase;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Blacklist: the list shows whom the server holds as blocked, and removing one unblocks them there. */
@RunWith(RobolectricTestRunner.class)
public class BlacklistTest extends AppTestBase {

    @Test
    public void listsAndRemovesABlockedUser() {
        // The blacklist maps a blocked user's id to a time in milliseconds, and the current time
        // is used here.
        server.db().accounts.get(me.userId).blacklist.put(other.userId, System.currentTimeMillis());
        FragmentStackActivity.start(RuntimeEnvironment.getApplication(), null, BlackListFragment.class.getName(), "黑名单");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(FragmentStackActivity.class, intent).setup().get();
        // Lets the list load and bind before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = list(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("other", ((TextView) row.itemView.findViewById(R.id.tv_nickname)).getText().toString());

        row.itemView.findViewById(R.id.bt_remove).performClick();
        // Lets the unblock request finish and the adapter update before either side is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(server.db().accounts.get(me.userId).blacklist.containsKey(other.userId));
        // The row must also be gone from the list on screen, not only from the server.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
