/*
 * Checks that JavaGlobalConfig gets its encryption switch and mNNNN values from StubServer. The
 * values come in twice: first through the app's own start-up fetch, then through an explicit
 * obtainConfig after the server's values change. Setting m1011 to "1" must turn channel checking
 * on and hide the nearby and hot lists. Server state is seeded in a @BeforeClass so it already
 * exists when the Application starts. A notice added on the server must then come back through
 * getSystemAdv.
 */
package com.solvotix.common.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvotix.common.component.entity.SystemAdv;
import com.solvotix.common.component.util.JavaGlobalConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.CorePaths;
import stubserver.StubServer;

/**
 * Remote config: at its start the app reads the encryption switch and the mNNNN values the server
 * holds; the review flag (m1011) hides the hot list and nearby entries while the channel is checked;
 * the system notices the server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private StubServer server;

    /** Up before the Application (AppHolder) starts, so its start-up fetch reaches it. */
    @BeforeClass
    public static void serverBeforeTheApp() {
        // setUp calls start again but never reset, so the values seeded here are still in place
        // when the test reads them.
        StubServer server = StubServer.start();
        server.reset();
        server.paths(CorePaths.class).encrypt = 0;
        server.db().config.put("m239", "agora-from-server");
        server.db().config.put("m1029", "1");
        server.db().config.put("m1011", "0");
    }

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void configValuesAndReviewGating() throws InterruptedException {
        JavaGlobalConfig config = JavaGlobalConfig.getInstance();
        // fetched by the app's start (AppHolder.onCreate) on an io thread
        for (int i = 0; i < 100 && !"agora-from-server".equals(config.getConfig("m239")); i++) {
            Thread.sleep(50);
        }
        assertEquals(0, config.getEncrypt());
        assertEquals("agora-from-server", config.getConfig("m239"));
        assertFalse(config.isChannelChecking());
        assertTrue(config.isShowNearbyList());

        // The server now answers differently: encryption on and the review flag set, so the
        // re-fetch must bring in both changes.
        server.paths(CorePaths.class).encrypt = 1;
        server.db().config.put("m1011", "1");
        // With io work on the calling thread, obtainConfig has finished before the next assertions
        // run; tearDown resets the plugins so later tests get real schedulers.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        config.obtainConfig();
        assertEquals(1, config.getEncrypt());
        assertTrue(config.isChannelChecking());
        assertFalse(config.isShowNearbyList());
        assertFalse(config.isShowHotList());

        // The notice is added after the fetch, so getSystemAdv must ask the server itself for it
        // to show up in the list blockingFirst returns.
        server.paths(CorePaths.class).notices.add(stubserver.Db.map("id", 1, "title", "维护通知", "content", "今晚 2 点维护"));
        List<SystemAdv> notices = config.getSystemAdv().blockingFirst();
        assertEquals(1, notices.size());
        assertEquals("维护通知", notices.get(0).getTitle());
        assertEquals("今晚 2 点维护", notices.get(0).getContent());
    }
}
