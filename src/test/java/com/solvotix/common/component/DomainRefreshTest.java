/*
 * Checks the API host swap at application start. The class-level setup starts the server before
 * Robolectric creates the Application and puts a localhost host with the server's port at the head
 * of the directory's apiHosts, so the start-up lookup returns it. The test polls until
 * DomainConfig.apiDomain names localhost, then checks it along with JavaGlobalConfig's stored
 * domain. A signed RxHttp request then shows the new host reaches the server. setUp saves
 * apiDomain and tearDown restores it, so other tests keep their host.
 */
package com.solvotix.common.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.fxloglib.core.FxLogConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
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
 * API domain and host refresh: requests go to the stand-in server the setting names, and at the app's start a new
 * host from the directory service replaces the API host (and is stored for the next start).
 */
@RunWith(RobolectricTestRunner.class)
public class DomainRefreshTest {
    private StubServer server;
    private String before;

    /** Up before the Application starts: its start asks the directory service, which hands out a new host first. */
    @BeforeClass
    public static void serverUpBeforeTheStart() {
        StubServer up = StubServer.start();
        // The port is cut after the last colon of the URL; for a URL ending in :8080 this gives
        // the host localhost:8080.
        up.paths(CorePaths.class).apiHosts.add(0, "localhost:" + up.url().substring(up.url().lastIndexOf(':') + 1));
    }

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        // The logger is set not to load its library or write to disk for this JVM run.
        FxLogConfig.with(RuntimeEnvironment.getApplication()).logIsLoadLib(false).logIsOpenWriteDisk(false);
        // The port asserted below comes from this server, so it must be on the port put into
        // apiHosts in the class setup.
        server = StubServer.start();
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
    public void theStartSwapsTheApiHost() throws InterruptedException {
        String port = server.url().substring(server.url().lastIndexOf(':') + 1);
        // Polls up to 50 times at 100 ms, about five seconds, idling the main looper each round so
        // the start-up lookup's result can be applied. If the host never changes, the assertions
        // below fail.
        for (int i = 0; i < 50 && !DomainConfig.apiDomain.contains("localhost"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // apiDomain carries the http scheme, while JavaGlobalConfig stores only the host and port.
        assertEquals("http://localhost:" + port, DomainConfig.apiDomain);
        assertEquals("localhost:" + port, JavaGlobalConfig.getInstance().getDoMain());
        // the app's requests now go through the new host and still reach the server
        server.db().config.put("m239", "via-new-host");
        assertEquals("via-new-host", RxHttp.postEncryptForm("/pub/config/getConfigJson")
                .asParser(new com.solvotix.common.component.rxhttp.ResponseParser<java.util.Map<String, String>>() {
                }).blockingFirst().get("m239"));
    }
}
