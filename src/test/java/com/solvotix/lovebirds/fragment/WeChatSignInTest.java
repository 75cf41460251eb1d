/*
 * Signs in through WeChat for an account already bound on the server and checks that the app ends
 * logged in as that account on the main screen. The binding is seeded in the server's thirdParty
 * map before launch. The WeChat answer carrying the code is then handed straight to
 * WXEntryActivity.onResp. The app state is first reset to nobody logged in and no advert, so the
 * launch lands on the login screen.
 */
package com.solvotix.lovebirds.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.LoginActivity;
import com.solvotix.lovebirds.MainActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yuntun.huayuanvideochat.R;
import com.yuntun.huayuanvideochat.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.CorePaths;

/**
 * WeChat sign-in: WeChat's answer (an auth code, handed to WXEntryActivity as WeChat does) is exchanged
 * at the WeChat API stand-in for the user's union id, and the server's account bound to it is logged in.
 * Needs the surefire argLine that lets the WeChat SDK load (notes/appA-s2.md).
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatSignInTest extends AppTestBase {

    @Test
    public void weChatAccountLogsIn() {
        timersOnMainLooper();
        // The key "2:u_c42" is the binding the server must find for the code "c42" given below; it
        // points at my account.
        server.db().thirdParty.put("2:u_c42", me.userId);
        Preferences.setValue("showAgreementDF", false);
        User.get().setUserId(-1);         // a new install: nobody logged in
        User.get().setLoginToken("");
        server.paths(CorePaths.class).adverts.clear();
        LoginActivity login = launch(launcherIntent());

        login.findViewById(R.id.bt_wx_login).performClick();   // WeChat is asked; its answer:
        SendAuth.Resp answer = new SendAuth.Resp();
        // The answer is marked successful, so the entry activity treats it as an approved sign-in.
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        answer.code = "c42";
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(answer);
        // Two rounds cover the code exchange and the login that follows it.
        idle(2);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The logged-in user id must be the one the binding points to, not a newly created
        // account.
        assertEquals(me.userId, User.get().getUserId());
    }
}
