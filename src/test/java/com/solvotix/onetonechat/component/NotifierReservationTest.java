package com.solvotix.onetonechat.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solvotix.common.component.base.FragmentDialogActivity;
import com.solvotix.common.component.dialog.VideoChatRequestDialog;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.nim.NIMManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;
import stubserver.AppPaths;
import stubserver.Db;
import stubserver.StubServer;

/** Call-event notifier, reservations: when the woman he booked starts sitting, his app loads the booking and offers him the call to her. */
@RunWith(RobolectricTestRunner.class)
public class NotifierReservationTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void bookedUserSittingOffersTheCall() throws Exception {
        StubServer server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Db.Account me = server.db().createAccount("13800000151", 1, "Tom");
        Db.Account her = server.db().createAccount("13800000152", 2, "Lily");
        me.diamond = 1000;
        server.paths(AppPaths.class).bookable.put(her.userId, true);
        login(me);
        NIMManager.init(RuntimeEnvironment.getApplication());
        NIMManager.login(me.yxAccount, me.yxToken, null);
        VideoChatNotifier.getInstance();                 // as MainActivity starts it
        RxHttp.postEncryptForm("/videoSubscribe/checkAddSubscribe").add("touserid", her.userId).asResponse(String.class).blockingFirst("");
        login(her);                                      // she starts sit-and-wait on her phone
        RxHttp.postEncryptForm("/videoPair/startVideoPair").add("roomid", 5).asResponse(String.class).blockingFirst("");
        login(me);
        server.nim().awaitDelivered(me.userId, 5000);
        shadowOf(Looper.getMainLooper()).idle();

        Intent offer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(offer);
        assertEquals(FragmentDialogActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals(VideoChatRequestDialog.class.getName(), offer.getStringExtra("fragmentClass"));
        assertEquals(her.userId, offer.getBundleExtra("fragmentArgs").getLong("toUserId"));
    }

    private static void login(Db.Account a) {
        User.get().setUserId((int) a.userId);
        User.get().setLoginToken(a.loginToken);
        User.get().setSessionKey(a.sessionKey);
    }
}
