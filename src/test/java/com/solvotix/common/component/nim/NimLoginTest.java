/*
 * Uses AppTestBase's openMain to start from a stored login, then ends the session twice from the
 * stub server's side. The first end comes from a second login of the same account over HTTP, the
 * second from a server ban. After each, warning waits for the main screen to finish and returns
 * the reason the login screen was started with.
 */
package com.solvotix.common.component.nim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.solvotix.common.component.entity.User;
import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.LoginActivity;
import com.solvotix.lovebirds.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * NIM login at the start (stored login), and the session's end when the account logs in on another
 * device (kick-out) or is banned by the server: NIM logged out, the stored login cleared, the screens
 * closed and the login screen opened with the warning.
 */
@RunWith(RobolectricTestRunner.class)
public class NimLoginTest extends AppTestBase {

    @Test
    public void startLogsInThenKickOutAndBanEndTheSession() throws Exception {
        MainActivity main = openMain();
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertTrue(server.nim().isOnline(me.userId));

        // the same account logs in on another device: this client is kicked and warned
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/nim/login").openConnection();
        // A raw POST to the stub's NIM login, for the same account under another client name, is
        // what gets this client kicked.
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"account\":\"" + me.yxAccount + "\",\"token\":\"" + me.yxToken
                    + "\",\"client\":\"other-device\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        String reason = warning(main);
        assertTrue(reason, reason.contains("在另一台设备登录"));
        // The kick must clear the stored login, leaving userId at -1, and leave NIM logged out.
        assertEquals(-1, User.get().getUserId());
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());

        // logged in again, then banned by the server
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
        main = openMain();
        server.nim().forbid(me.userId);
        // The ban needs no HTTP call: the stub's forbid ends the session, and the warning must be
        // exactly the ban text.
        assertEquals("你的账号被服务器禁止登录", warning(main));
        assertFalse(server.nim().isOnline(me.userId));
    }

    /** Waits for the session to end; the warning the login screen is opened with. */
    private static String warning(MainActivity main) throws InterruptedException {
        // Waits up to 100 × 50 ms for the main screen to finish, idling the main looper each
        // round.
        for (int i = 0; i < 100 && !main.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(main.isFinishing());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Started intents are drained until the one for LoginActivity, skipping any others started
        // on the way. That intent must carry isLogout set to true.
        while (login != null && (login.getComponent() == null || !LoginActivity.class.getName().equals(login.getComponent().getClassName()))) {
            login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue(login.getBooleanExtra("isLogout", false));
        return login.getStringExtra("errorReason");
    }
}
