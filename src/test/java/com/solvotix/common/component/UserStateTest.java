/*
 * Logs in against StubServer with a real RxHttp token-login request and stores the answer in User.
 * It then imitates a new process by clearing User's static mUser field, so that User.get builds
 * the user again from preferences. The rebuilt user must match the login. After logout, rebuilt
 * users and the stored userId must show the logged-out values.
 */
package com.solvotix.common.component;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.entity.Login;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;
import stubserver.Db;
import stubserver.StubServer;

/**
 * The logged-in user: a login answer of the server becomes the User, survives a restart of the
 * app (read back from the preferences), and logout leaves no user behind (id -1).
 */
@RunWith(RobolectricTestRunner.class)
public class UserStateTest {
    private StubServer server;

    @Before
    public void setUp() {
        // Binds blankj's utilities to this test's Application before anything in User touches
        // them.
        Utils.init(RuntimeEnvironment.getApplication());
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** A new process: the User is built again from what was stored. */
    private static User restart() throws Exception {
        // Reads the private static mUser by reflection; if that field is renamed, getDeclaredField
        // throws NoSuchFieldException and every test using restart fails.
        Field instance = User.class.getDeclaredField("mUser");
        instance.setAccessible(true);
        instance.set(null, null);
        return User.get();
    }

    @Test
    public void loginPersistsAndLogoutClears() throws Exception {
        Db.Account account = server.db().createAccount("13800000601", 0, "keeper");
        // The request goes to the url set in the stubserver.url property; with the trampoline io
        // scheduler it runs on this thread, and blockingFirst returns the parsed Login.
        Login login = RxHttp.postEncryptForm("/pub/login/tokenLogin")
                .add("userid", account.userId)
                .add("loginToken", account.loginToken)
                .asResponse(Login.class)
                .blockingFirst();
        User.get().set(login);

        // User.get was given the login above; this fresh instance can only know it if set wrote it
        // to storage.
        User again = restart();
        assertEquals(account.userId, again.getUserId());
        assertEquals(login.getLoginToken(), again.getLoginToken());
        assertEquals(login.getSessionKey(), again.getSessionKey());
        assertEquals(account.yxAccount, again.getYxAccount());

        again.logout();
        assertEquals(-1, restart().getUserId());
        // restart is called anew for each check, so every assertion reads a user rebuilt from
        // storage, not the one logout changed in memory.
        assertEquals("", restart().getLoginToken());
        // The raw preference is read with a default of 0, so getting -1 shows logout wrote -1
        // rather than only removing the key.
        assertEquals(-1, (int) Preferences.getValue("userId", 0));
    }
}
