/*
 * Drives a fresh install's login screen through the Facebook and Google buttons and checks which
 * account ends up logged in. loginScreen clears the stored login and the adverts and launches from
 * the launcher intent. signIn re-tags a button and clicks it, then checks which provider screen
 * was started for a result. It feeds that screen's answer back and skips started activities until
 * MainActivity appears. Each test first binds the provider's account id to me.userId in the
 * server's thirdParty table, so the final user id check passes only if the app resolved that
 * binding.
 */
package com.solvotix.lovebirds.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.facebook.FacebookActivity;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.LoginActivity;
import com.solvotix.lovebirds.MainActivity;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.CorePaths;

/**
 * Facebook and Google sign-in on their stand-ins: the account the provider hands back is the server's
 * account bound to it, and the app logs it in. This build's login layout tags its two buttons "wx" and
 * "phone"; any other tag (the layout of a build with Facebook and Google) starts those, so the test
 * re-tags them.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookGoogleSignInTest extends AppTestBase {

    private LoginActivity loginScreen() {
        timersOnMainLooper();
        // With showAgreementDF off, the agreement dialog does not come up, so the first click on a
        // login button acts at once instead of bringing the agreement back.
        Preferences.setValue("showAgreementDF", false);
        User.get().setUserId(-1);         // a new install: nobody logged in
        User.get().setLoginToken("");
        server.paths(CorePaths.class).adverts.clear();
        return launch(launcherIntent());
    }

    /** Clicks the re-tagged button; the provider's screen answers with the given result. */
    private void signIn(LoginActivity login, int button, String expectedScreen, Intent answer) {
        View v = login.findViewById(button);
        // The tag must be set before the click, because the click's handling reads the tag to
        // choose which sign-in to start.
        v.setTag("other");
        v.performClick();
        idle(1);
        // Only a start-for-result counts here. Facebook's screen is named by its component class
        // and Google's by an action, hence the two-way comparison on the next line.
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(expectedScreen, asked.intent.getComponent() != null
                ? asked.intent.getComponent().getClassName() : asked.intent.getAction());
        // The answer intent is handed back with RESULT_OK as if the provider had returned, which
        // sets off the app's login with the server.
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, answer);
        idle(2);
        Intent next = shadowOf(login).getNextStartedActivity();
        // The provider's screen can come out of the queue before MainActivity, so the loop skips
        // anything else. If MainActivity was never started, the queue runs dry, next becomes null
        // and the test fails with a NullPointerException.
        while (next.getComponent() == null || !next.getComponent().getClassName().equals(MainActivity.class.getName())) {
            next = shadowOf(login).getNextStartedActivity(); // the provider's screen started for result
        }
        // This passes only when the provider's id was resolved to the bound account rather than to
        // some other one.
        assertEquals(me.userId, User.get().getUserId());
    }

    @Test
    public void facebookAccountLogsIn() {
        // Binds the key "0:fb123" to me.userId, and the answer below carries "fb123" as the
        // Facebook user id.
        server.db().thirdParty.put("0:fb123", me.userId);
        signIn(loginScreen(), R.id.bt_phone_login, FacebookActivity.class.getName(),
                new Intent().putExtra(LoginManager.EXTRA_TOKEN, "fbtoken").putExtra(LoginManager.EXTRA_USER_ID, "fb123"));
    }

    @Test
    public void googleAccountLogsIn() {
        // Binds "1:g123" to me.userId, and the Google answer below carries "g123" as its id, with
        // a token, name and email alongside.
        server.db().thirdParty.put("1:g123", me.userId);
        signIn(loginScreen(), R.id.bt_wx_login, GoogleSignInApi.ACTION_SIGN_IN,
                new Intent().putExtra(GoogleSignInApi.EXTRA_ID, "g123").putExtra(GoogleSignInApi.EXTRA_ID_TOKEN, "gtoken")
                        .putExtra(GoogleSignInApi.EXTRA_GIVEN_NAME, "G").putExtra(GoogleSignInApi.EXTRA_EMAIL, "g@example.com"));
    }
}
