/*
 * Stores two sends of the same gift from other to me on the stub server. It then opens
 * ReceiveGiftActivity twice: for me with 1, the receiving side, and for other with 2, the giving
 * side. Each list must merge both sends into a single row whose count is the sum.
 */
package com.solvotix.lovebirds.component.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvotix.lovebirds.AppTestBase;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Gifts received and given: each list shows the gifts the server holds for the user, with their total counts. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveGiftTest extends AppTestBase {

    @Test
    public void showsTheReceivedAndGivenGiftsWithTheirCounts() {
        // Funds other, the sender, for the two sends below.
        other.diamond = 100000;
        int giftId = server.db().gifts.get(0).giftId;
        // There are two sends of the same gift, 2 and then 1. The list must add them, 2 + 1 = 3,
        // into one row shown as x3 instead of two rows.
        server.db().sendGift(other, me.userId, giftId, 2, 0, 0);
        server.db().sendGift(other, me.userId, giftId, 1, 0, 0);

        Activity activity = Robolectric.buildActivity(ReceiveGiftActivity.class,
                ReceiveGiftActivity.createIntent(RuntimeEnvironment.getApplication(), me.userId, 1)).setup().get();
        // Runs the queued main-looper work so the loaded rows are bound before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = list(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition needs the row to be laid out. setup() and the idle
        // above make position 0 available.
        TextView count = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_count);
        assertEquals("x3", count.getText().toString());

        // The same two sends seen from the giver's side: other's list, opened with 2, must also
        // show one row of x3.
        Activity given = Robolectric.buildActivity(ReceiveGiftActivity.class,
                ReceiveGiftActivity.createIntent(RuntimeEnvironment.getApplication(), other.userId, 2)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView givenList = list(given);
        assertEquals(1, givenList.getAdapter().getItemCount());
        assertEquals("x3", ((TextView) givenList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_count)).getText().toString());
    }
}
