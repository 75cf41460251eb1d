/*
 * Starts AccountManagementFragment inside FragmentStackActivity from the intent that
 * FragmentStackActivity.start queues. It then checks, in order: the bound phone from the server;
 * the four rows' labels on a laid-out screen; that the real-name row opens WebActivity on the
 * server's real-name page; and that a WeChat login reply handed to the fragment binds on the
 * server and shows the nickname.
 */
package com.solvotix.lovebirds.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solvotix.common.component.base.FragmentStackActivity;
import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.PhoneScreen;
import com.solvotix.lovebirds.component.activity.WebActivity;
import com.solvotix.third.auth.SocialLoginResult;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Account management: the bind state comes from the server; an unverified account opens the real-name
 * page; WeChat's reply to the bind request binds the WeChat account on the server and shows its nickname.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManagementTest extends AppTestBase {

    @Test
    public void showsBindStateAndBindsWeChat() {
        FragmentStackActivity.start(RuntimeEnvironment.getApplication(), null, AccountManagementFragment.class.getName(), "账号管理");
        // Under Robolectric, start only records the intent. It is popped here and the activity is
        // built from it by hand, so the fragment class and title passed to start reach it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(FragmentStackActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The stack holds a single fragment, the one named in start.
        AccountManagementFragment fragment = (AccountManagementFragment) ((FragmentActivity) activity)
                .getSupportFragmentManager().getFragments().get(0);
        // The phone number the stub server holds for me, read through the fragment's view binding.
        assertEquals("13800000101", fragment.binding.mobileText.getText().toString());

        // Lays the activity out before assertShows checks what each row displays.
        PhoneScreen.layOut(activity);
        PhoneScreen.assertShows(activity.findViewById(R.id.cl_bind_phone), "绑定手机");
        PhoneScreen.assertShows(activity.findViewById(R.id.cl_bind_wechat), "绑定微信");
        PhoneScreen.assertShows(activity.findViewById(R.id.cl_bind_renzheng), "实名认证");
        PhoneScreen.assertShows(activity.findViewById(R.id.cl_account_logout), "注销账号");
        // This account is unverified, so the real-name row opens the web page rather than showing
        // a verified state.
        activity.findViewById(R.id.cl_bind_renzheng).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The url extra is the server base plus /web/realName.
        assertEquals(server.url() + "/web/realName", web.getStringExtra("url"));

        activity.findViewById(R.id.cl_bind_wechat).performClick();      // WeChat is asked; its reply:
        // Only the second field of the reply is set, to c42. Handing it to the fragment stands for
        // WeChat's answer to the click above.
        fragment.onLoginSuccess(new SocialLoginResult("", "c42", null));
        shadowOf(Looper.getMainLooper()).idle();
        // Checked on both sides: the server's account and the fragment's WeChat nickname text.
        assertEquals("wx_c42", server.db().accounts.get(me.userId).wxNickName);
        assertEquals("wx_c42", ((TextView) fragment.binding.wxNickNameText).getText().toString());
    }
}
