/*
 * Shared set-up and helpers for the live tests. Before each test, startServer resets StubServer
 * and publishes its URL, prepares Utils and FxLog, runs Rx io and main-thread work inline, and
 * creates and signs in the account "me". goLive, enterRoom and nimLogin drive real screens through
 * the host and viewer flows. find, recycler and sendFromGiftBoard dig into fragment and view
 * trees. enterRoom removes the inline main-thread hook, so after it, main-thread work runs only
 * through idle() or await().
 */
package com.solvalio.live;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.Utils;
import com.netease.nimlib.sdk.NimRelay;
import com.solvalio.live.host.LiveHostActivity;
import com.solvalio.live.pk.dialog.ContainerDialog;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.nim.NIMChatRoomManager;
import com.solvotix.common.component.nim.NIMManager;
import com.solvotix.fxloglib.core.FxLogConfig;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Db;
import stubserver.LivePaths;
import stubserver.StubServer;

/** Shared set-up of the live-jobs tests: the stand-in server, a logged-in host and synchronous Rx. */
abstract class LiveJobsBase {
    protected StubServer server;
    protected LivePaths live;
    protected Db.Account me;

    @Before
    public void startServer() {
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        live = server.paths(LivePaths.class);
        Utils.init(RuntimeEnvironment.getApplication());
        // FxLog is set up without loading its library or writing to disk.
        FxLogConfig.with(RuntimeEnvironment.getApplication()).logIsLoadLib(false).logIsOpenWriteDisk(false);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        me = account("13800000901", 2, "me");
        signIn(me);
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    protected Db.Account account(String mobile, int sex, String name) {
        return server.db().createAccount(mobile, sex, name);
    }

    /** The app's HTTP calls go as this account from here on. */
    protected void signIn(Db.Account a) {
        User.get().setUserId((int) a.userId);
        User.get().setLoginToken(a.loginToken);
        User.get().setSessionKey(a.sessionKey);
        User.get().getLiveNickname().setValue(a.nickName); // as the login's getMeInfo sets it
    }

    /** NIM login as this account, with the chat-room observer that MainActivity sets up at start. */
    protected void nimLogin(Db.Account a) {
        // init comes before login, and the observer is registered before the relay wait, so
        // chat-room messages delivered during that wait are caught. idle then runs what the login
        // posted to the looper.
        NIMManager.init(RuntimeEnvironment.getApplication());
        NIMManager.login(a.yxAccount, a.yxToken, null);
        NIMChatRoomManager.observeChatRoomReceiveMessage(); // as MainActivity does at start
        NimRelay.get().awaitIo(5000);
        idle();
    }

    /** The signed-in user goes live: startLive opens the host screen, its start button opens the room. */
    protected ActivityController<LiveHostActivity> goLive() {
        // A plain activity serves as launcher. Robolectric only records started activities, so the
        // host screen is built from the recorded intent and its start button is tapped. The relay
        // wait covers the chat-room join.
        FragmentActivity launcher = activity();
        LiveHttpWrapper.startLive(launcher);
        idle();
        ActivityController<LiveHostActivity> host = Robolectric.buildActivity(LiveHostActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup();
        idle();
        host.get().findViewById(R.id.bt_live).performClick();
        NimRelay.get().awaitIo(5000);
        idle();
        return host;
    }

    protected void idle() {
        // Runs the main-looper tasks that are due now; delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected FragmentActivity activity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** "me" enters a live host's room as a viewer: NIM login, joinRoom, the audience screen, until in its chat room. */
    protected FragmentActivity enterRoom(Db.Account host) throws InterruptedException {
        nimLogin(me);
        // With io on trampoline, blockingFirst gets the join info straight from the HTTP call on
        // this thread.
        com.solvalio.live.entity.RoomJoinInfo info = LiveHttpWrapper.joinRoom(host.userId, 1).blockingFirst();
        RxAndroidPlugins.reset(); // from here main-thread work runs on the main looper, as in the app
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(),
                com.solvalio.live.audience.LiveAudienceActivity.class).putExtra("joinInfo", info);
        FragmentActivity activity = Robolectric.buildActivity(com.solvalio.live.audience.LiveAudienceActivity.class, intent).setup().get();
        // The viewer counts as in the room once the server's chat room lists its id.
        await(() -> server.nim().roomMembers(info.getChatroomid()).contains(me.userId));
        return activity;
    }

    /** Lets the app and the NIM relay run (up to 5 s) until done. */
    protected void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Runs at most 150 rounds of a 100 ms sleep, a relay wait and a looper idle, about 15 s of
        // sleep in all. At the limit it returns without failing, so callers check the condition
        // again.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            com.netease.nimlib.sdk.NimRelay.get().awaitIo(5000);
            idle();
        }
    }

    /** Sends the gift at the given place of the room's gift board (control bar gift button) to the board's receiver. */
    protected void sendFromGiftBoard(FragmentActivity room, int giftIndex) {
        room.findViewById(R.id.cfi_livecontrol_gift).performClick();
        idle();
        android.view.View board = find(room.getSupportFragmentManager(), com.solvotix.common.component.gift2.GiftBoardDialog.class).getView();
        androidx.recyclerview.widget.RecyclerView gifts = board.findViewById(R.id.gift_recycler);
        // The list is measured and laid out at 1080 × 1920 so that it creates its item views.
        // giftIndex is a child index among those views, so it has to be a gift that fits in that
        // area.
        gifts.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        gifts.layout(0, 0, 1080, 1920);
        gifts.getChildAt(giftIndex).performClick();
        board.findViewById(R.id.send_button).performClick();
        idle();
    }

    /** Opens a PK page the way the PK menu does: inside the PK container dialog. */
    protected <T extends Fragment> T openInPkContainer(FragmentActivity activity, Bundle args, Class<T> type) {
        ContainerDialog.launch(activity, args, type.getName());
        // idle lets the container dialog and its page be added before find searches the nested
        // managers for it.
        idle();
        return find(activity.getSupportFragmentManager(), type);
    }

    /** The first RecyclerView in the view tree. */
    protected static androidx.recyclerview.widget.RecyclerView recycler(android.view.View v) {
        // Searches depth-first in child order and returns the first RecyclerView it meets, or null
        // when the tree has none.
        if (v instanceof androidx.recyclerview.widget.RecyclerView) return (androidx.recyclerview.widget.RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView r = recycler(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static <T> T find(FragmentManager fm, Class<T> type) {
        // Each fragment is checked before its own child fragments, so a matching parent wins over
        // a matching child; the result is null when no fragment at any depth matches.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return (T) f;
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
