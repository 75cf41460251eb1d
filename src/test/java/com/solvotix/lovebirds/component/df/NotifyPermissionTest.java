/*
 * Runs NotifyPermissionDF.show on a bare FragmentActivity through one sequence. The steps are:
 * notifications on; then off with a last-shown time two days back, first as a man and then as a
 * woman; a repeat show; the open button; and a resume with notifications back on. The shadow
 * NotificationManager sets the permission, Preferences holds the last-shown time, and the sex set
 * by setSex chooses the interval. After each step the main looper is idled and the prompt is
 * looked up through prompt.
 */
package com.solvotix.lovebirds.component.df;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.util.Preferences;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Notification-permission prompt: shown only while notifications are off, at most every 3 days for men
 * and once a day for women; "open" leads to the app's settings page, and coming back with notifications
 * on closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyPermissionTest {

    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000. The trailing L makes the product a
     * long, so multiples such as 2 * DAY stay long.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @Test
    public void promptFollowsPermissionAndInterval() {
        // This class does not extend AppTestBase, so the utility library is given the test
        // application by hand before anything else runs.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        setSex(1);
        // The Preferences key under which the prompt's last-shown time is backdated below.
        String key = "last_notift_df_show_time7";
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();

        shadowOf(nm).setNotificationsEnabled(true);
        NotifyPermissionDF.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // With notifications enabled there is no prompt, whatever the interval.
        assertNull(prompt(activity));

        shadowOf(nm).setNotificationsEnabled(false);
        setSex(1);
        // Last shown 2 days ago. 2 is less than the 3-day interval, so a man is not yet due and
        // nothing shows.
        Preferences.setValue(key, System.currentTimeMillis() - 2 * DAY);   // men: every 3 days
        NotifyPermissionDF.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(prompt(activity));
        // The same 2-day-old time for a woman: 2 is at least 1 day, so the prompt shows.
        setSex(2);                                                         // women: once a day
        NotifyPermissionDF.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        NotifyPermissionDF df = prompt(activity);
        assertNotNull(df);
        NotifyPermissionDF.show(activity);                                 // just shown: not again today
        shadowOf(Looper.getMainLooper()).idle();
        // Still one fragment after the second call, so the prompt was not added a second time.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());

        df.getView().findViewById(R.id.iv_open).performClick();
        // Pops the intent the open button started.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page of this app: the data is "package:" followed by the activity's package
        // name.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        shadowOf(nm).setNotificationsEnabled(true);
        // The pause and resume brings the activity back to the foreground. With notifications now
        // on, the prompt must be gone afterwards.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(prompt(activity));
    }

    /**
     * Replaces the current user with one whose userid is 7 and whose sex is the given value,
     * parsed from JSON into a Login. Tests call this before each show whose interval depends on
     * sex.
     */
    private static void setSex(int sex) {
        User.get().set(new com.google.gson.Gson().fromJson("{\"userid\":7,\"sex\":" + sex + "}",
                com.solvotix.common.component.entity.Login.class));
    }

    /**
     * Returns the first NotifyPermissionDF among the activity's fragments, or null when none is
     * attached.
     */
    private static NotifyPermissionDF prompt(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NotifyPermissionDF) return (NotifyPermissionDF) f;
        }
        return null;
    }
}
