package com.solvalio.live;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.Utils;
import com.solvalio.live.pk.dialog.ContainerDialog;
import com.solvotix.common.component.entity.User;
import com.solvotix.fxloglib.core.FxLogConfig;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
        FxLogConfig.with(RuntimeEnvironment.getApplication()).logIsLoadLib(false).logIsOpenWriteDisk(false);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        me = account("13800000901", 2, "me");
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    protected Db.Account account(String mobile, int sex, String name) {
        return server.db().createAccount(mobile, sex, name);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected FragmentActivity activity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Opens a PK page the way the PK menu does: inside the PK container dialog. */
    protected <T extends Fragment> T openInPkContainer(FragmentActivity activity, Bundle args, Class<T> type) {
        ContainerDialog.launch(activity, args, type.getName());
        idle();
        return find(activity.getSupportFragmentManager(), type);
    }

    /** The first RecyclerView in the view tree. */
    protected static androidx.recyclerview.widget.RecyclerView recycler(android.view.View v) {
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
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return (T) f;
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
