/*
 * Drives the registration flow end to end through the real login screen and checks the accounts
 * the server ends up holding. Each test starts from an empty session via newInstall and signs in,
 * by phone code or by a WeChat answer handed to WXEntryActivity. asAWoman then fills the profile
 * screen (female, a birthday) and returns the nickname screen's view. The test types or checks the
 * nickname there and confirms, then reads the created account back from server.db(). Every click
 * is followed by idle() so that queued main-looper work and server answers land before the next
 * step.
 */
package com.solvotix.lovebirds.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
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
import org.robolectric.shadows.ShadowDialog;

import stubserver.CorePaths;
import stubserver.Db;

/**
 * Registration: a new number (a woman's) gets sex, birthday and nickname, is registered on the server and ends on the
 * main screen; a new WeChat user registers the same way, her WeChat name prefilled as nickname.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AppTestBase {

    private static void idle() {
        idle(1);   // after the NIM relay's answers (the login's) are in
    }

    /** A new install from the launcher: the login screen. */
    private LoginActivity newInstall() {
        // The preference is turned off, the user id is set to -1 and the adverts are cleared, so
        // the launch behaves as a first start with nobody logged in and no advert countdown in
        // front of the login screen.
        Preferences.setValue("showAgreementDF", false);
        User.get().setUserId(-1);
        server.paths(CorePaths.class).adverts.clear();
        // The launch intent is taken from the package manager, so the activity receives the same
        // intent the home screen would send.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        idle();
        return activity;
    }

    /** She picks female and a birthday, goes on, and gives the nickname screen. */
    private static android.view.View asAWoman(LoginActivity activity) {
        // The screen is laid out at phone size first, because assertShows checks what the view
        // actually shows.
        PhoneScreen.layOut(activity);
        PhoneScreen.assertShows(activity.findViewById(R.id.tv_birthday), "生日");
        activity.findViewById(R.id.tv_female).performClick();
        activity.findViewById(R.id.tv_birthday).performClick();
        // The birthday click opens a DatePickerDialog, and the latest dialog is that picker.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (1995, 5, 20) picks 20 June 1995.
        picker.updateDate(1995, 5, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        activity.findViewById(R.id.bt_next).performClick();
        idle();
        // The nickname screen is found by its fragment tag, the simple class name; if bt_next did
        // not open it, getView() is called on null and the test fails there.
        return activity.getSupportFragmentManager().findFragmentByTag(NicknameInputFragment.class.getSimpleName()).getView();
    }

    @Test
    public void registersANewNumber() {
        LoginActivity activity = newInstall();
        activity.findViewById(R.id.bt_phone_login).performClick();
        idle();
        ((EditText) activity.findViewById(R.id.et_input_phone)).setText("13900000001");
        activity.findViewById(R.id.bt_send_code).performClick();
        idle();
        ((EditText) activity.findViewById(R.id.et_input_code)).setText(server.db().lastSms("13900000001"));
        activity.findViewById(R.id.bt_login).performClick();
        idle();

        android.view.View nickname = asAWoman(activity);
        assertEquals("请输入昵称", ((EditText) nickname.findViewById(R.id.et_nickname)).getHint().toString());
        ((EditText) nickname.findViewById(R.id.et_nickname)).setText("新人");
        nickname.findViewById(R.id.bt_next).performClick();
        idle();

        // The main screen is the next activity the login screen started; null would mean
        // registration stopped short of it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // User now carries the new account's id, and the server's accounts map is keyed by long,
        // hence the cast.
        Db.Account created = server.db().accounts.get((long) User.get().getUserId());
        assertEquals("13900000001", created.mobile);
        assertEquals("新人", created.nickName);
        // After tv_female was tapped, the server must hold sex 2 for the account.
        assertEquals(2, created.sex);
    }

    @Test
    public void registersANewWeChatUserWithHerWeChatName() {
        timersOnMainLooper();
        LoginActivity activity = newInstall();
        activity.findViewById(R.id.bt_wx_login).performClick();   // WeChat is asked; its answer:
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp answer = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        answer.code = "c77";
        // WXEntryActivity is created on its own and given the answer through onResp, as the WeChat
        // SDK would deliver it after the user approves.
        Robolectric.buildActivity(com.yuntun.huayuanvideochat.wxapi.WXEntryActivity.class).create().get().onResp(answer);
        idle();

        android.view.View nickname = asAWoman(activity);
        // The nickname field is prefilled rather than hinted: from code "c77" the server side
        // yields the WeChat name "wx_c77".
        assertEquals("wx_c77", ((EditText) nickname.findViewById(R.id.et_nickname)).getText().toString());
        nickname.findViewById(R.id.bt_next).performClick();
        idle();

        // The account is found through the third-party binding key "2:u_c77" derived from the same
        // code, which maps to the new account's id.
        Db.Account created = server.db().accounts.get(server.db().thirdParty.get("2:u_c77"));
        assertEquals(2, created.sex);
        assertEquals("wx_c77", created.nickName);
        assertEquals("wx_c77", created.wxNickName);
    }
}
