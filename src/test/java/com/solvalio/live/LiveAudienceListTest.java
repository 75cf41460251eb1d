/*
 * Robolectric test that runs the room's audience dialog against a local StubServer. setUp
 * publishes the server's address in the stubserver.url system property and logs the client in by
 * copying a host account's id, token and session key into the User singleton. It also turns both
 * Rx schedulers into trampolines, so requests and their results complete on the test thread during
 * idle. The test then checks both the ViewModel's list and the first bound row.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.solvalio.live.binding.LiveSwipeBinding;
import com.solvalio.live.dialog.AudienceListDialog;
import com.solvalio.live.entity.Audience;
import com.solvalio.live.viewmodel.AudienceListViewModel;
import com.solvotix.common.component.entity.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Db;
import stubserver.LivePaths;
import stubserver.StubServer;

/** The room's audience list shows the users in the room, as the server holds them. */
@RunWith(RobolectricTestRunner.class)
public class LiveAudienceListTest {
    private StubServer server;
    private Db.Account me;

    @Before
    public void setUp() {
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        me = server.db().createAccount("13800000121", 2, "host");
        // setUserId takes an int, so the long Db id is narrowed here; this holds only while Db ids
        // fit in an int.
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
    }

    @After
    public void tearDown() {
        // Undoes the scheduler swap after every test, whether it passed or failed.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void listsTheRoomsAudience() {
        LivePaths live = server.paths(LivePaths.class);
        LivePaths.Room room = live.openRoom(me.userId);
        Db.Account a = server.db().createAccount("13800000122", 1, "a");
        Db.Account b = server.db().createAccount("13800000123", 2, "b");
        // The order of adding, a then b, is the order asserted in the shown list below.
        room.audience.add(a.userId);
        room.audience.add(b.userId);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        AudienceListDialog.launch(activity, room.roomId, me.userId);
        // Commits the dialog and, with the trampolines in place, runs its fetch and result
        // delivery.
        shadowOf(Looper.getMainLooper()).idle();
        // The lookup uses the simple class name as the tag, so launch must add the dialog under
        // that tag.
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(AudienceListDialog.class.getSimpleName());
        // ViewModelProviders.of(sheet) returns the model from the fragment's own store, which is
        // the instance the dialog filled.
        List<Audience> shown = ViewModelProviders.of(sheet).get(AudienceListViewModel.class).getAudienceList().getValue();
        assertEquals(2, shown.size());
        assertEquals(a.userId, shown.get(0).getUserid());
        assertEquals(b.userId, shown.get(1).getUserid());
        // The binding is looked up from the fragment's root view, which must have been inflated as
        // LiveSwipeBinding for the cast to hold.
        View list = ((LiveSwipeBinding) DataBindingUtil.getBinding(sheet.getView())).recyclerView;
        // EXACTLY specs give the RecyclerView a real size, so it binds rows. findViewById then
        // returns the first match in tree order, which is row 0's nickname, "a".
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("a", ((TextView) list.findViewById(R.id.tv_nickname)).getText().toString());
    }
}
