/*
 * Shared base for the call tests, built on AppTestBase, which supplies server, the me and other
 * accounts, and the idle, await and timersOnMainLooper helpers used here. login switches the
 * acting account only by rewriting the User singleton, so each request carries the login of
 * whichever account was set last. nimLogin adds the NIM login through which call pushes arrive.
 * sheAnswersAndBothAreReady drives both sides of a call to the talking state in a fixed order: her
 * requests, his room join, his ready request, then the pushes.
 */
package com.solvotix.onetonechat;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.nim.NIMManager;
import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.MainActivity;
import com.solvotix.onetonechat.component.MaleMatchVideochatFragment;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import stubserver.Db;

/**
 * The call part's tests: the app's server with a man ("me", logged in) and a woman ("other"); the call
 * screens' timers tick on the main looper, as on the app's main thread. Tests act as either account.
 */
public abstract class CallTestBase extends AppTestBase {

    @Before
    public void timersOnTheMainThread() {
        // Annotated @Before so it runs ahead of every subclass test, before any screen can start a
        // timer.
        timersOnMainLooper();
    }

    /** Acts as the account: the requests that follow carry its login. */
    protected static void login(Db.Account a) {
        // The account's id is narrowed with an int cast, because User stores the user id as an
        // int.
        User.get().setUserId((int) a.userId);
        User.get().setLoginToken(a.loginToken);
        User.get().setSessionKey(a.sessionKey);
    }

    /** The account logged in, to the server and to NIM, as on its phone. */
    protected static void nimLogin(Db.Account a) {
        login(a);
        // NIM is initialised against the application before the login call, and this happens again
        // on every nimLogin.
        NIMManager.init(RuntimeEnvironment.getApplication());
        NIMManager.login(a.yxAccount, a.yxToken, null);
        com.netease.nimlib.sdk.NimRelay.get().awaitIo(5000);   // logged in before the call's pushes
    }

    /** The main screen's match tab (the male quick-match lobby), tapped and shown. */
    protected static MaleMatchVideochatFragment openMatchTab(MainActivity main) {
        main.findViewById(com.yuntun.huayuanvideochat.R.id.tv_match_tab).performClick();
        idle(1);
        // The match tab is a child fragment of the fragment in the content container, tagged with
        // its class's simple name. The result is null if the tab did not open.
        return (MaleMatchVideochatFragment) main.getSupportFragmentManager().findFragmentById(android.R.id.content)
                .getChildFragmentManager().findFragmentByTag(MaleMatchVideochatFragment.class.getSimpleName());
    }

    /** Camera, microphone and storage granted, as the call screens ask. */
    protected static void grantCallPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** She answers the call and is ready on her phone; his screen joins the room (301) and, once both are ready (302), the chat starts. */
    protected void sheAnswersAndBothAreReady(stubserver.CallPaths.Room room, Db.Account caller, Db.Account callee) throws InterruptedException {
        // Her two requests must carry her login, so the acting account switches to the callee here
        // and back to the caller afterwards. The caller stays logged in for the rest of the test.
        login(callee);
        // blockingFirst("") waits for each response, and returns the empty default if the stream
        // completes with no item. Both of her requests are therefore done before the caller side
        // moves.
        rxhttp.wrapper.param.RxHttp.postEncryptForm("/videoChatCom/reqVideoGetReceivedOver").add("sid", room.sid).add("receiveCode", 1).asResponse(String.class).blockingFirst("");
        rxhttp.wrapper.param.RxHttp.postEncryptForm("/videoChatCom/reqVideoGetReadyOver").add("sid", room.sid).asResponse(String.class).blockingFirst("");
        login(caller);
        // Waits for the server's push to the caller, then idles so his screen handles that push
        // before the remote user joins.
        server.nim().awaitDelivered(caller.userId, 5000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Reports the callee as joined to the RTC channel named by the room id. After the next
        // idle, his screen can send the ready request that moves the room to state 2.
        io.agora.rtc.RtcEngine.remoteUserJoined(String.valueOf(room.roomId), (int) callee.userId);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        await(() -> room.state == 2);                       // his ready request, then 302
        // A second push follows the state change. Waiting for its delivery and idling lets his
        // screen start the chat before the helper returns.
        server.nim().awaitDelivered(caller.userId, 5000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
