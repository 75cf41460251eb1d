/*
 * Runs the admin list and the report sheet against a stub server, with io and main-thread Rx work
 * trampolined so requests and their results complete within a looper idle. setUp creates the host
 * account and copies its id, login token and session key into the shared User singleton; tearDown
 * restores the Rx schedulers. Each test sets server state through LivePaths, opens a dialog and
 * acts on it. It then checks both the server's record and what the dialog shows.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solvalio.live.binding.RankItemBinding3;
import com.solvalio.live.dialog.AdministratorListDialog;
import com.solvalio.live.dialog.ReportDialog;
import com.solvotix.common.component.entity.User;
import com.solvotix.lovebirds.PhoneScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Db;
import stubserver.LivePaths;
import stubserver.StubServer;

/**
 * The host's admin list shows the room's admins and removes one; the report sheet reports a user
 * of the room.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveAdminAndReportTest {
    private StubServer server;
    private Db.Account me;

    @Before
    public void setUp() {
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        me = server.db().createAccount("13800000091", 2, "host");
        // User stores an int id, so the long account id is narrowed by the cast.
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Depth-first search for the first RecyclerView under the view, or null if none exists.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void adminListRemovesAnAdmin() {
        LivePaths live = server.paths(LivePaths.class);
        Db.Account admin = server.db().createAccount("13800000092", 1, "admin");
        LivePaths.Room room = live.openRoom(me.userId);
        // The admin is added straight to the server's room state, so the list loads exactly one
        // admin.
        room.admins.add(admin.userId);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();

        AdministratorListDialog.launch(controller.get(), room.roomId);
        shadowOf(Looper.getMainLooper()).idle();
        // recreate simulates a configuration change; the dialog is then found again by its
        // simple-name tag and must still list the admin only once.
        FragmentActivity activity = controller.recreate().get();   // turned: the kept list is loaded again, each admin once
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(AdministratorListDialog.class.getSimpleName());
        RecyclerView admins = list(sheet.getView());
        assertEquals(1, admins.getAdapter().getItemCount());
        // Layout creates the view holders, so the first row exists below.
        admins.measure(1080, 1920);
        admins.layout(0, 0, 1080, 1920);
        // The row's generated binding is fetched from its item view; its scoreView carries the
        // remove label.
        RankItemBinding3 row = DataBindingUtil.getBinding(admins.findViewHolderForAdapterPosition(0).itemView);
        PhoneScreen.layOut(sheet.getView().getRootView());
        PhoneScreen.assertShows(row.scoreView, "取消管理员");
        // One click removes the admin on the server and drops the row from the adapter.
        row.scoreView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Both the server's admin set and the list are now empty.
        assertTrue(room.admins.isEmpty());
        assertEquals(0, admins.getAdapter().getItemCount());
    }

    @Test
    public void reportSheetReportsTheUser() {
        LivePaths live = server.paths(LivePaths.class);
        Db.Account viewer = server.db().createAccount("13800000093", 1, "viewer");
        LivePaths.Room room = live.openRoom(me.userId);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        Bundle args = new Bundle();
        args.putLong("roomId", room.roomId);
        args.putLong("toUserId", viewer.userId);
        ReportDialog.showDialog(activity, args);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(ReportDialog.class.getSimpleName());
        // The first child of the sheet's root view is taken as the first reason.
        View reason = ((ViewGroup) sheet.getView()).getChildAt(0);
        PhoneScreen.layOut(sheet.getView().getRootView());
        PhoneScreen.assertShows(reason, "违法");
        PhoneScreen.assertShows(sheet.getView().findViewById(R.id.bt_cancel), "取消");
        // Clicking a reason sends the report directly, with no confirm step.
        reason.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // One report is recorded; its "to" and "roomid" values are read as Number and compared as
        // longs.
        assertEquals(1, live.reports.size());
        assertEquals(viewer.userId, ((Number) live.reports.get(0).get("to")).longValue());
        assertEquals(room.roomId, ((Number) live.reports.get(0).get("roomid")).longValue());
    }
}
