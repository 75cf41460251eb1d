/*
 * Starts a fresh install from the launcher with the agreement dialog off and opens phone login. It
 * checks the phone screen's buttons and hints, sends a code to me.mobile and types the code the
 * server recorded. Logging in must then start MainActivity with me.userId as the stored user.
 */
package com.solvotix.lovebirds.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.PhoneScreen;
import com.solvotix.lovebirds.LoginActivity;
import com.solvotix.lovebirds.MainActivity;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.CorePaths;

/** Phone login by SMS code: from the start, phone login with the code the server sent ends on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest extends AppTestBase {

    private static void idle() {
        idle(1);   // after the NIM relay's answers (the login's) are in
    }

    @Test
    public void logsInWithTheSmsCode() {
        // With showAgreementDF off, the agreement does not block the phone button's first click.
        Preferences.setValue("showAgreementDF", false);
        // A user id of -1 means no stored login, so the launch lands on LoginActivity.
        User.get().setUserId(-1);
        server.paths(CorePaths.class).adverts.clear();
        // The package's own launch intent is used, so the start takes the same route as opening
        // the app.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        idle();

        activity.findViewById(R.id.bt_phone_login).performClick();
        idle();
        // Laid out so the buttons and input can be checked with their words as a phone's screen
        // shows them.
        PhoneScreen.layOut(activity);
        PhoneScreen.assertShows(activity.findViewById(R.id.bt_send_code), "获取验证码");
        PhoneScreen.assertShows(activity.findViewById(R.id.bt_login), "登录");
        PhoneScreen.assertShows(activity.findViewById(R.id.et_input_phone));
        assertEquals("请输入手机号码", ((EditText) activity.findViewById(R.id.et_input_phone)).getHint().toString());
        assertEquals("请输入验证码", ((EditText) activity.findViewById(R.id.et_input_code)).getHint().toString());
        ((EditText) activity.findViewById(R.id.et_input_phone)).setText(me.mobile);
        // Sending the code makes the server record an SMS for the typed number, which the next
        // line reads back.
        activity.findViewById(R.id.bt_send_code).performClick();
        idle();
        ((EditText) activity.findViewById(R.id.et_input_code)).setText(server.db().lastSms(me.mobile));
        activity.findViewById(R.id.bt_login).performClick();
        idle();

        // The first activity the login screen started must be MainActivity; null means the login
        // never finished.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Proves the stored user is the account bound to this phone number.
        assertEquals(me.userId, User.get().getUserId());
    }
}
