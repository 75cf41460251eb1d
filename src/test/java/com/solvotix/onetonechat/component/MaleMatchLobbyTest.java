package com.solvotix.onetonechat.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.nim.NIMManager;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.component.activity.MatchVideochatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;
import stubserver.CallPaths;
import stubserver.Db;
import stubserver.StubServer;

/** Male quick-match lobby: tapping match pairs him with a sitting user, shows her card, and her accepting opens his quick-match call screen. */
@RunWith(RobolectricTestRunner.class)
public class MaleMatchLobbyTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void matchShowsThePartnerAndHerAcceptOpensTheCallScreen() throws Exception {
        StubServer server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        // Requests run on the main looper after the tap returns, as they would on the app's io thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Db.Account male = server.db().createAccount("13800000091", 1, "Tom");
        Db.Account female = server.db().createAccount("13800000092", 2, "Lily");
        male.diamond = 1000;
        CallPaths calls = server.paths(CallPaths.class);
        calls.sitRooms.put(female.userId, 77L);
        login(female);
        login(male);
        NIMManager.init(RuntimeEnvironment.getApplication());
        NIMManager.login(male.yxAccount, male.yxToken, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MaleMatchVideochatFragment lobby = new MaleMatchVideochatFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lobby).commitNow();

        shadowOf(Looper.getMainLooper()).idle();
        lobby.getView().findViewById(R.id.match_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        server.nim().awaitDelivered(male.userId, 5000);
        shadowOf(Looper.getMainLooper()).idle();

        CallPaths.Room room = calls.rooms.values().iterator().next();
        assertEquals(CallPaths.MATCH, room.type);
        assertEquals(female.userId, room.to);
        assertEquals("Lily", lobby.binding.rightUserCard.nameText.getText().toString());
        assertEquals(View.VISIBLE, lobby.binding.rightUserCard.getRoot().getVisibility());

        login(female);                                   // she accepts on her phone
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxHttp.postEncryptForm("/quickPair/reqVideoGetReceivedOver").add("sid", room.sid).add("receiveCode", 1)
                .asResponse(String.class).blockingFirst("");
        login(male);
        server.nim().awaitDelivered(male.userId, 5000);
        shadowOf(Looper.getMainLooper()).idle();

        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(call);
        assertEquals(MatchVideochatActivity.class.getName(), call.getComponent().getClassName());
        Bundle args = call.getBundleExtra("args");
        assertEquals(2, args.getInt("fragment_type"));
        assertEquals(3, MaleMatchVideochatFragment.matchState);
    }

    private static void login(Db.Account a) {
        User.get().setUserId((int) a.userId);
        User.get().setLoginToken(a.loginToken);
        User.get().setSessionKey(a.sessionKey);
    }
}
