/*
 * Covers the path of a user who may not broadcast, using the server, me, live, activity() and
 * idle() members of LiveJobsBase. The test puts a page URL into the server config under m1068,
 * reloads the client config, registers Web under the WebActivity name and marks the user
 * uncertified in the live stub. It then follows startLive to the FunctionActivity it starts, taps
 * the certification button, and checks that the Web intent carries the same URL and that the page
 * finishes.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.solvotix.common.component.base.FunctionActivity;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.lovebirds.PhoneScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not-certified page: a user who may not broadcast taps "start live", gets the certification page
 * instead of the host screen, and its button opens the certification web page the server names.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCertificationTest extends LiveJobsBase {

    /** The web page screen (the app registers its WebActivity under this name at start). */
    public static class Web extends Activity {
    }

    @Test
    public void uncertifiedUserGetsCertificationPage() {
        String page = server.url() + "/h5/certify";
        // The config value is set before obtainConfig runs, so the client reloads it; reversing
        // these two lines would leave the client with the old config.
        server.db().config.put("m1068", page);
        JavaGlobalConfig.getInstance().obtainConfig();
        // With Web registered under that name, the button's start resolves to a class the test can
        // compare by name.
        ObjectInject.getInstance().injectClass("WebActivity", Web.class);
        // The uncertified set is filled before startLive, so the server answers this user's
        // request as not certified.
        live.uncertified.add(me.userId);

        FragmentActivity launcher = activity();
        LiveHttpWrapper.startLive(launcher);
        idle();
        // Robolectric only records the intent startLive issued, so the test builds the started
        // activity from that intent itself.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(FunctionActivity.class.getName(), started.getComponent().getClassName());
        FragmentActivity certification = Robolectric.buildActivity(FunctionActivity.class, started).setup().get();
        idle();

        // The activity is laid out first, so assertShows judges the button as it is sized and
        // placed on the screen.
        PhoneScreen.layOut(certification);
        PhoneScreen.assertShows(certification.findViewById(R.id.bt_certification), "去认证");
        certification.findViewById(R.id.bt_certification).performClick();
        Intent web = shadowOf(certification).getNextStartedActivity();
        assertEquals(Web.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("url"));
        // Opening the web page also closes the certification page.
        assertTrue(certification.isFinishing());
    }
}
