package com.solvotix.lovebirds;

import com.solvotix.common.component.DomainConfig;
import com.solvotix.common.component.entity.User;

import org.junit.After;
import org.junit.Before;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Db;
import stubserver.StubServer;

/** Starts the stand-in server for the app part's tests, points the app at it and logs "me" in. */
public abstract class AppTestBase {
    protected StubServer server;
    protected Db.Account me;
    protected Db.Account other;

    @Before
    public void startServer() {
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        DomainConfig.apiDomain = server.url();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        me = server.db().createAccount("13800000101", 1, "me");
        other = server.db().createAccount("13800000102", 2, "other");
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }
}
