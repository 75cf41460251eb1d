package com.solvotix.common.component.nim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimRelay;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.base.OnStateChangeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.Db;
import stubserver.StubServer;

/**
 * NIM init, login and logout, and the warnings when the account is logged in on another device
 * (kick-out) or banned by the server. The warning goes to the Application's showMessage (AppHolder
 * ends the session with it; AppHolder is not in the build yet, so a BaseApplication here takes it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NimLoginTest.App.class)
public class NimLoginTest {

    @Test
    public void loginThenKickOutAndBanWarnings() throws Exception {
        StubServer server = StubServer.start();
        server.reset();
        Db.Account me = server.db().createAccount("13800000311", 1, "nim-user");
        App app = (App) RuntimeEnvironment.getApplication();
        NIMManager.init(app);

        List<Integer> results = new ArrayList<>();
        login(me, results);
        assertEquals(List.of(200), results);
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertTrue(server.nim().isOnline(me.userId));

        // the same account logs in on another device: this client is kicked and warned
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/nim/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"account\":\"" + me.yxAccount + "\",\"token\":\"" + me.yxToken
                    + "\",\"client\":\"other-device\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        idleUntil(() -> !app.messages.isEmpty());
        assertTrue(app.messages.get(0), app.messages.get(0).contains("在另一台设备登录"));

        // logged in again here, then banned by the server
        login(me, results);
        server.nim().forbid(me.userId);
        idleUntil(() -> app.messages.size() == 2);
        assertEquals("你的账号被服务器禁止登录", app.messages.get(1));
        assertFalse(server.nim().isOnline(me.userId));

        NIMManager.logout();
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
    }

    private static void login(Db.Account me, List<Integer> results) {
        NIMManager.login(me.yxAccount, me.yxToken, new RequestCallback<LoginInfo>() {
            @Override public void onSuccess(LoginInfo info) { results.add(200); }
            @Override public void onFailed(int code) { results.add(code); }
            @Override public void onException(Throwable e) { results.add(-1); }
        });
        NimRelay.get().awaitIo(5000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The Application's role in this job (AppHolder's showMessage), recording the warnings. */
    public static class App extends BaseApplication {
        final List<String> messages = new ArrayList<>();
        @Override public void onCreate() {
            super.onCreate();
            com.blankj.utilcode.util.Utils.init(this);
            // as AppHolder: FxLog has its config before NIM logs anything
            com.solvotix.fxloglib.core.FxLogConfig.with(this).logIsLoadLib(false).logIsOpenWriteDisk(false);
        }
        @Override public void showMessage(String msg) { messages.add(msg); }
        @Override public void bindCallback(OnStateChangeListener l) { }
        @Override public boolean isLogin() { return true; }
        @Override public void logout2() { }
        @Override public ArrayList<Activity> getActivityStack() { return new ArrayList<>(); }
        @Override public Activity getTopActivity() { return null; }
        @Override public FragmentActivity getTopFragmentActivity() { return null; }
        @Override public void onMsgArrived(int fromType, String jsonBody) { }
    }
}
