package com.solvotix.common.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.entity.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Db;
import stubserver.StubServer;

/**
 * Location fix and upload (MainActivity calls LocationManager.start): the first fix reaches the
 * server; a later fix is uploaded only after moving more than 500 m.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationUploadTest {
    private StubServer server;
    private Db.Account me;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        me = server.db().createAccount("13800000301", 2, "walker");
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
    }

    @After
    public void tearDown() {
        LocationClient.setLocation(null);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private void fix(double lat, double lon) {
        LocationClient.setLocation(new BDLocation(lat, lon, "Zhejiang", "Hangzhou", "Xihu"));
        LocationManager.getInstance().start();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void uploadsFirstFixThenOnlyAfterMovingOver500m() {
        fix(30.2500, 120.1500);
        assertEquals(30.2500, me.latitude, 1e-9);
        assertEquals(120.1500, me.longitude, 1e-9);

        fix(30.2510, 120.1500);          // about 110 m away: the server keeps the first fix
        assertEquals(30.2500, me.latitude, 1e-9);

        fix(30.2600, 120.1500);          // about 1.1 km from the last upload: uploaded again
        assertEquals(30.2600, me.latitude, 1e-9);
    }
}
