/*
 * Checks two MessageSettings paths against the stub server. Fetching my profile with notDisturb
 * set to 1 must turn do-not-disturb on, and the private-chat audio tip switch must decide whether
 * the incoming alert vibrates. Io and main-thread schedulers are trampolined, so the profile
 * request completes inside blockingFirst. The main looper is idled after each step so that values
 * posted to the main thread land before the assertions.
 */
package com.solvotix.common.component.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.util.HttpCommonWrapper;
import com.solvotix.message.msgbuilder.ChatMessageBuilder;

import org.junit.After;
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
 * Do-not-disturb and audio-tip settings: my profile from the server sets do-not-disturb; switching
 * the audio tip off silences the incoming-message alert.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageSettingsTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void disturbFromProfileAndAudioTipSwitch() {
        Context app = RuntimeEnvironment.getApplication();
        Utils.init(RuntimeEnvironment.getApplication());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        StubServer server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        Db.Account me = server.db().createAccount("13800000361", 2, "quiet");
        // Set on the server-side account before the fetch, so the value comes back in getMeInfo's
        // response.
        me.notDisturb = 1;
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);

        // blockingFirst waits for the first emission. The idle then runs any main-thread work that
        // the response queued.
        HttpCommonWrapper.getMeInfo().blockingFirst();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MessageSettings.getInstance().isDisturbOpen());

        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        MessageSettings.getInstance().setPrivateChatAudioTip(false);
        shadowOf(Looper.getMainLooper()).idle();
        // Compared as an object because the LiveData holds a boxed Boolean, which would be null if
        // it had never been set.
        assertEquals(Boolean.FALSE, MessageSettings.getInstance().getPrivateChatAudioTipLive().getValue());
        ChatMessageBuilder.playIncomingAlert();
        // With the tip off, the shadow vibrator stays idle. The same call below vibrates once the
        // tip is back on, so the switch alone decides.
        assertFalse(shadowOf(vibrator).isVibrating());

        // No looper idle follows this setter, so the assertion below requires the new value to
        // take effect at once.
        MessageSettings.getInstance().setPrivateChatAudioTip(true);
        ChatMessageBuilder.playIncomingAlert();
        assertTrue(shadowOf(vibrator).isVibrating());
    }
}
