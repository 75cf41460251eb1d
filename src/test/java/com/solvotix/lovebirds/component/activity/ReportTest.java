/*
 * Opens the report screen aimed at other and checks that the report button stays disabled until a
 * reason is picked. It then picks the second reason and reports, and checks the stub server holds
 * exactly one report, from me to other, with that reason's text.
 */
package com.solvotix.lovebirds.component.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.solvotix.lovebirds.AppTestBase;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Db;

/** Report a user: pick one of the server's reasons and report; the server then holds the report. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest extends AppTestBase {

    @Test
    public void reportsWithThePickedReason() {
        Activity activity = Robolectric.buildActivity(ReportActivity.class,
                ReportActivity.createIntent(RuntimeEnvironment.getApplication(), other.userId)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView reasons = list(activity);
        org.junit.Assert.assertFalse(activity.findViewById(R.id.bt_report).isEnabled());   // no reason picked yet
        // Position 1 is the second reason in the server's list, and its text is the one expected
        // in the stored report.
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        org.junit.Assert.assertTrue(activity.findViewById(R.id.bt_report).isEnabled());
        activity.findViewById(R.id.bt_report).performClick();
        // Drains the main looper so the report has reached the server before its list is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one report is expected: a duplicate post from the click would make this 2.
        assertEquals(1, server.db().reports.size());
        Db.Report report = server.db().reports.get(0);
        assertEquals(other.userId, report.toUserId);
        assertEquals(me.userId, report.fromUserId);
        assertEquals("骚扰谩骂", report.reason);
    }
}
