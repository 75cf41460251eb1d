/*
 * Starts the app from the launcher with an account whose phone is empty, and checks that the first
 * screen started is BindPhoneActivity. It then types a number, asks for an SMS code, reads that
 * code back from the stub server, binds, and checks that the phone is stored and the main screen
 * is started next.
 */
package com.solvotix.lovebirds.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.PhoneScreen;
import com.solvotix.lovebirds.MainActivity;
import com.solvotix.lovebirds.component.activity.BindPhoneActivity;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.CorePaths;

/** An account without a phone (a WeChat sign-up) is sent from the start to bind one: SMS code, bind, main screen. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest extends AppTestBase {

    @Test
    public void startAsksForAPhoneAndBindsIt() {
        timersOnMainLooper();
        // The empty phone is what sends the start to the bind screen.
        me.mobile = "";
        // Adverts are cleared so the first activity the start opens is the one checked below.
        server.paths(CorePaths.class).adverts.clear();
        // Launches the launcher activity and pops the activity it starts.
        Intent next = shadowOf(launch(launcherIntent())).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());

        // Built from the popped intent, so any extras the start set reach the bind screen.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
        PhoneScreen.layOut(bind);
        PhoneScreen.assertShows(bind.findViewById(R.id.et_input_phone));
        assertEquals("请输入手机号码", ((EditText) bind.findViewById(R.id.et_input_phone)).getHint().toString());
        assertEquals("请输入验证码", ((EditText) bind.findViewById(R.id.et_input_code)).getHint().toString());
        ((EditText) bind.findViewById(R.id.et_input_phone)).setText("13800000199");
        bind.findViewById(R.id.bt_send_code).performClick();
        // Lets the code request reach the stub server before its recorded SMS is read.
        idle(1);
        ((EditText) bind.findViewById(R.id.et_input_code)).setText(server.db().lastSms("13800000199"));
        bind.findViewById(R.id.bt_login).performClick();
        // Lets the bind answer arrive before the account and the next started activity are read.
        idle(1);

        assertEquals("13800000199", me.mobile);
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
    }
}
