/*
 * Base for the app tests. @Before starts the stub server and resets it, then points both the
 * system property and DomainConfig.apiDomain at its URL. It also makes the Rx io and main-thread
 * schedulers run inline, and creates two accounts, storing "me"'s credentials in User. Tests reach
 * screens with the launch, openMain and openMeTab helpers, move the main looper with idle and
 * await, and pick views out of a laid-out window with list, lists and find. @After resets both Rx
 * plugin sets so scheduler hooks, timersOnMainLooper's included, do not carry into the next test.
 */
package com.solvotix.lovebirds;

import com.solvotix.common.component.DomainConfig;
import com.solvotix.common.component.entity.User;

import org.junit.After;
import org.junit.Before;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Db;
import stubserver.StubServer;

/** Starts the stand-in server for the app part's tests, points the app at it and logs "me" in. */
public abstract class AppTestBase {
    protected StubServer server;
    protected Db.Account me;
    protected Db.Account other;

    @Before
    public void startServer() {
        server = StubServer.start();
        // start() is followed by reset(), so each test begins from the state reset() sets up and
        // not from whatever an earlier test left.
        server.reset();
        System.setProperty("stubserver.url", server.url());
        DomainConfig.apiDomain = server.url();
        // The trampoline runs io and main-thread work inline on the calling thread. A request and
        // its UI update therefore finish within the call or looper step that triggered them, not
        // on other threads.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        me = server.db().createAccount("13800000101", 1, "me");
        other = server.db().createAccount("13800000102", 2, "other");
        // User receives the account's id, token and session key, so the app starts as if "me" were
        // already logged in; the id is cast to int.
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
    }

    /** Idles the main looper for a few seconds of app time, each after the NIM relay's answers are in. */
    protected static void idle(int seconds) {
        for (int i = 0; i < seconds; i++) {
            // awaitIo waits up to 5000 ms so the relay's answers are queued first; the looper then
            // runs everything due within the next second.
            com.netease.nimlib.sdk.NimRelay.get().awaitIo(5000);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(1, java.util.concurrent.TimeUnit.SECONDS);
        }
    }

    /** Idles the main looper until the condition holds, 5 s at most (requests, images and players run on threads of their own). */
    protected static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Runs at most 50 rounds of a 100 ms sleep plus a looper drain, about 5 s in all. It
        // returns quietly when the time is up, so the caller must still assert the condition.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    /**
     * Timers (the computation scheduler) run on the main looper's clock: with the main scheduler
     * trampolined, their observeOn(main) UI work would otherwise run on background threads at real-time
     * moments (flaky under load).
     */
    protected static void timersOnMainLooper() {
        io.reactivex.Scheduler looper = io.reactivex.android.schedulers.AndroidSchedulers.from(android.os.Looper.getMainLooper());
        // From here until resetRx, every computation-scheduler task is posted to the main looper,
        // so it runs only when idle or idleFor move that looper.
        RxJavaPlugins.setComputationSchedulerHandler(s -> looper);
    }

    /** From the launcher intent: LoginActivity with its splash, moved on for a few seconds. */
    protected LoginActivity launch(android.content.Intent intent) {
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        idle(5);
        return login;
    }

    protected android.content.Intent launcherIntent() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** The start with "me" stored as logged in, on to the main screen (no splash advert). */
    protected MainActivity openMain() {
        server.paths(stubserver.CorePaths.class).adverts.clear();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(launch(launcherIntent())).getNextStartedActivity();
        // Robolectric only records the intent the splash started, so this line checks it and the
        // next builds MainActivity from it.
        org.junit.Assert.assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(2);
        return main;
    }

    /** The main screen's "我的" tab, shown and bound (its binding runs on a later frame); what the start opened is drained. */
    protected MainActivity openMeTab() {
        MainActivity main = openMain();
        main.findViewById(com.yuntun.huayuanvideochat.R.id.tv_mine_tab).performClick();
        // Runs up to 10 one-second idles and stops once the profile binding's textQ has text. The
        // switch view is looked up again each round because it can still be absent.
        for (int i = 0; i < 10; i++) {
            idle(1);
            android.view.View tab = main.findViewById(com.yuntun.huayuanvideochat.R.id.sw_videochat_no_disturb);
            com.solvotix.lovebirds.databinding.ProfileBinding b = tab == null ? null : androidx.databinding.DataBindingUtil.findBinding(tab);
            if (b != null && b.textQ.getText().length() > 0) break;   // "ID:<id>" is bound
        }
        // Pops every intent the start recorded, so a test's later getNextStartedActivity sees only
        // what the test itself caused.
        while (org.robolectric.Shadows.shadowOf(main).getNextStartedActivity() != null) { }
        return main;
    }

    /** Lays the activity's window out at phone size and gives the first RecyclerView in it. */
    protected static androidx.recyclerview.widget.RecyclerView list(android.app.Activity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        // Laid out at 1080×1920 so RecyclerViews get a size and lay out their items; find returns
        // null if the window has none.
        root.layout(0, 0, 1080, 1920);
        return find(root, androidx.recyclerview.widget.RecyclerView.class);
    }

    /** All RecyclerViews of the laid-out window, in tree order. */
    protected static java.util.List<androidx.recyclerview.widget.RecyclerView> lists(android.app.Activity activity) {
        java.util.List<androidx.recyclerview.widget.RecyclerView> out = new java.util.ArrayList<>();
        // list() is called for its layout step, and its result leads back to the decor view
        // through getRootView. With no RecyclerView in the window, list() returns null and this
        // line throws a NullPointerException.
        collect(list(activity).getRootView(), out);
        return out;
    }

    private static void collect(android.view.View view, java.util.List<androidx.recyclerview.widget.RecyclerView> out) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) out.add((androidx.recyclerview.widget.RecyclerView) view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The first view of the type in the tree, the root included. */
    protected static <T> T find(android.view.View view, Class<T> type) {
        // Searches depth-first with children in index order, so the root beats any child and an
        // earlier sibling's subtree beats a later sibling.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }
}
