package com.solvotix.lovebirds.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.LoginActivity;
import com.solvotix.lovebirds.MainActivity;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import stubserver.CorePaths;
import stubserver.Db;

/** Registration: a new number gets sex, birthday and nickname, is registered on the server and ends on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AppTestBase {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    @Test
    public void registersANewNumber() {
        Preferences.setValue("showAgreementDF", false);
        User.get().setUserId(-1);
        server.paths(CorePaths.class).adverts.clear();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        idle();

        activity.findViewById(R.id.bt_phone_login).performClick();
        idle();
        ((EditText) activity.findViewById(R.id.et_input_phone)).setText("13900000001");
        activity.findViewById(R.id.bt_send_code).performClick();
        idle();
        ((EditText) activity.findViewById(R.id.et_input_code)).setText(server.db().lastSms("13900000001"));
        activity.findViewById(R.id.bt_login).performClick();
        idle();

        activity.findViewById(R.id.tv_male).performClick();
        activity.findViewById(R.id.tv_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1995, 5, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        activity.findViewById(R.id.bt_next).performClick();
        idle();

        android.view.View nickname = activity.getSupportFragmentManager()
                .findFragmentByTag(NicknameInputFragment.class.getSimpleName()).getView();
        ((EditText) nickname.findViewById(R.id.et_nickname)).setText("新人");
        nickname.findViewById(R.id.bt_next).performClick();
        idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Db.Account created = server.db().accounts.get((long) User.get().getUserId());
        assertEquals("13900000001", created.mobile);
        assertEquals("新人", created.nickName);
        assertEquals(1, created.sex);
    }
}
