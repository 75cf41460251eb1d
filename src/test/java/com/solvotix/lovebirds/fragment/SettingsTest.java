/*
 * Walks the settings screen hosted in FragmentStackActivity and checks each action against the
 * server, the disk or the started intents. The switches are tapped in an order that exercises the
 * asymmetric rule: turning booking on goes straight to the server, turning it off waits for a
 * confirmation dialog. Cache clearing and logout also go through a confirmation dialog, which
 * dialog() finds among the attached fragments. The last part checks the row labels on a
 * phone-sized layout, then logs out and expects the session cleared, the screen finishing and the
 * login screen opened.
 */
package com.solvotix.lovebirds.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solvotix.common.component.base.FragmentStackActivity;
import com.solvotix.common.component.entity.User;
import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.PhoneScreen;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Settings: the switches change what the server holds (turning booking off asks first), the cache is cleared, the
 * rules page and the blacklist open, and logging out (the dialog asks) ends the session and opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.solvotix.lovebirds.TestAppHolder.class)
public class SettingsTest extends AppTestBase {

    @Test
    public void switchesReachTheServerAndCacheIsCleared() throws Exception {
        // A 3000-byte file in the cache directory gives the cache-size label a known value; the
        // test expects it shown as "2KB".
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) { out.write(new byte[3000]); }
        // Both switches start off, so the first tap on each must turn it on.
        User.get().setSubscribeStatus(0);
        User.get().setInvitationSwitch(0);
        FragmentStackActivity.start(RuntimeEnvironment.getApplication(), null, SettingFragment.class.getName(), "设置");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(FragmentStackActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The size label is filled when the fragment loads, which is why the main looper is idled
        // before reading it.
        assertEquals("2KB", ((TextView) activity.findViewById(R.id.tv_setting_cache_size)).getText().toString());

        activity.findViewById(R.id.sw_setting_reservation_tip).performClick();
        activity.findViewById(R.id.sw_setting_invite_tip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One tap on each switch is enough to turn it on: the server goes from 0 to 1 with no
        // dialog.
        assertEquals(1, server.db().accounts.get(me.userId).subscribeStatus);
        assertEquals(1, server.db().accounts.get(me.userId).allowInvitationBox);
        // The local User copy follows the server change as well as the server value.
        assertEquals(1, User.get().getSubscribeStatus());

        activity.findViewById(R.id.sw_setting_reservation_tip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Turning booking off asks first, so until the dialog is confirmed the server still holds
        // 1.
        assertEquals(1, server.db().accounts.get(me.userId).subscribeStatus);   // asks first
        dialog(activity).getView().findViewById(R.id.bt_dialog_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.db().accounts.get(me.userId).subscribeStatus);

        activity.findViewById(R.id.cl_setting_clear_cache).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the cache also needs confirmation before anything is deleted.
        dialog(activity).getView().findViewById(R.id.bt_dialog_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(junk.exists());
        // After clearing, the label is empty rather than a zero size.
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_setting_cache_size)).getText().toString());

        activity.findViewById(R.id.cl_offline_notify).performClick();           // rules page
        // The rules row opens a web page whose "url" extra is the path "/h5/rules.html".
        assertEquals("/h5/rules.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        activity.findViewById(R.id.cl_setting_black_menu).performClick();
        // The blacklist opens as another fragment-stack screen, named by its "fragmentClass"
        // extra.
        assertEquals(BlackListFragment.class.getName(), shadowOf(activity).getNextStartedActivity().getStringExtra("fragmentClass"));

        // Layout is needed before assertShows, which checks the text a row actually displays.
        PhoneScreen.layOut(activity);
        int[] rows = {R.id.cl_account, R.id.cl_offline_notify, R.id.cl_setting_black_menu, R.id.cl_setting_private_scheme,
                R.id.cl_setting_clear_cache, R.id.cl_setting_version_code, R.id.cl_check_update, R.id.cl_setting_exit_login};
        String[] words = {"账号管理", "平台规则", "黑名单", "使用指南", "清除缓存", "版本号", "检查更新", "退出登录"};
        // rows and words are parallel arrays: each row id at index i must show words[i].
        for (int i = 0; i < rows.length; i++) PhoneScreen.assertShows(activity.findViewById(rows[i]), words[i]);
        PhoneScreen.assertShows(activity.findViewById(R.id.cl_setting_reservation_tip), "预约功能");   // beside its switch
        PhoneScreen.assertShows(activity.findViewById(R.id.tv_setting_version_code), "1.0");
        activity.findViewById(R.id.cl_setting_exit_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.solvotix.lovebirds.databinding.DialogButtonsBinding logout = androidx.databinding.DataBindingUtil
                .getBinding(dialog(activity).getView());
        assertEquals("确定要退出登录吗？", logout.messageText.getText().toString());
        assertEquals("取消", logout.cancelButton.getText().toString());
        assertEquals("确定", logout.confirmButton.getText().toString());
        logout.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A user id of -1 marks the session as ended, the same value the other tests set for a new
        // install.
        assertEquals(-1, User.get().getUserId());
        assertTrue(activity.isFinishing());
        // The login screen is started through the application, not through the finishing activity,
        // so it is read from the application's shadow.
        assertEquals(com.solvotix.lovebirds.LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the first DialogFragment found: each top-level fragment's child fragments are
     * checked before the fragment itself, since settings dialogs are shown from the hosted
     * fragment. If none is found, it throws an AssertionError.
     */
    private static DialogFragment dialog(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (c instanceof DialogFragment) return (DialogFragment) c;
            if (f instanceof DialogFragment) return (DialogFragment) f;
        }
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).isVisible()) return (DialogFragment) f;
        }
        throw new AssertionError("no dialog");
    }
}
