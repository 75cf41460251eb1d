package com.solvotix.common.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.fxloglib.core.FxLogConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;
import stubserver.CorePaths;
import stubserver.StubServer;

/**
 * API domain and host refresh: requests go to the stand-in server the setting names, and a new
 * host from the directory service replaces the API host (and is stored for the next start).
 */
@RunWith(RobolectricTestRunner.class)
public class DomainRefreshTest {
    private StubServer server;
    private String before;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        FxLogConfig.with(RuntimeEnvironment.getApplication()).logIsLoadLib(false).logIsOpenWriteDisk(false);
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        before = DomainConfig.apiDomain;
    }

    @After
    public void tearDown() {
        DomainConfig.apiDomain = before;
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void refreshSwapsTheApiHost() {
        assertEquals(server.url(), DomainConfig.apiDomain);
        String port = server.url().substring(server.url().lastIndexOf(':') + 1);
        CorePaths core = server.paths(CorePaths.class);
        core.apiHosts.add(0, "localhost:" + port);

        DomainConfig.refreshDomain();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("http://localhost:" + port, DomainConfig.apiDomain);
        assertEquals("localhost:" + port, JavaGlobalConfig.getInstance().getDoMain());
        // the app's requests now go through the new host and still reach the server
        server.db().config.put("m239", "via-new-host");
        assertEquals("via-new-host", RxHttp.postEncryptForm("/pub/config/getConfigJson")
                .asParser(new com.solvotix.common.component.rxhttp.ResponseParser<java.util.Map<String, String>>() {
                }).blockingFirst().get("m239"));
    }
}
