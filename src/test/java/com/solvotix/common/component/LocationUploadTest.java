package com.solvotix.common.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.entity.User;
import com.solvotix.fxloglib.core.FxLogConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Db;
import stubserver.StubServer;

/**
 * The location fix goes to the server once, and again only after the user moved more than 500 m.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationUploadTest {
    private StubServer server;
    private Db.Account me;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        FxLogConfig.with(RuntimeEnvironment.getApplication()).logIsLoadLib(false).logIsOpenWriteDisk(false);
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        me = server.db().createAccount("13800000501", 1, "walker");
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        LocationClient.setLocation(null);
    }

    private void fix(double latitude, double longitude) {
        LocationClient.setLocation(new BDLocation(latitude, longitude, "广东省", "深圳市", "南山区"));
        LocationManager.getInstance().start();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void uploadsFirstFixAndMovesOver500m() {
        fix(22.5400, 113.9300);
        assertEquals(22.5400, me.latitude, 1e-9);
        assertEquals(113.9300, me.longitude, 1e-9);

        fix(22.5420, 113.9300); // about 220 m
        assertEquals(22.5400, me.latitude, 1e-9);

        fix(22.5500, 113.9300); // about 1.1 km from the uploaded fix
        assertEquals(22.5500, me.latitude, 1e-9);
    }
}
