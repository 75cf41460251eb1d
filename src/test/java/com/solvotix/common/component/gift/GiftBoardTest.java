package com.solvotix.common.component.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.example.component_common.R;
import com.example.component_common.binding.GiftPanelBinding;
import com.solvotix.common.component.entity.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Db;
import stubserver.StubServer;

/**
 * The host's gift board: one tab per gift type with the gifts received so far in pages, and the
 * room's gift record (points earned, senders, one row per gift) that refreshes.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftBoardTest {
    private static final long ROOM = 7001;
    private StubServer server;
    private Db.Account host;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        host = server.db().createAccount("13800000301", 0, "host");
        User.get().setUserId((int) host.userId);
        User.get().setLoginToken(host.loginToken);
        User.get().setSessionKey(host.sessionKey);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void receivedGiftsAndRoomRecord() {
        Db.Account fan1 = server.db().createAccount("13800000302", 1, "fan1");
        Db.Account fan2 = server.db().createAccount("13800000303", 1, "fan2");
        fan1.diamond = 10000;
        fan2.diamond = 10000;
        Db.Gift first = server.db().gifts.get(0);
        server.db().sendGift(fan1, host.userId, first.giftId, 2, ROOM, 1);
        server.db().sendGift(fan2, host.userId, first.giftId, 1, ROOM, 1);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GiftBoardFragment board = GiftBoardFragment.newInstance(0, ROOM);
        board.show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        GiftPanelBinding panel = DataBindingUtil.getBinding(board.getView());
        assertEquals(2, panel.receiveTabLayout.getTabCount());
        ViewPager typePager = board.getView().findViewById(R.id.vp_gift);
        typePager.measure(1080, 900);
        typePager.layout(0, 0, 1080, 900);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = board.getChildFragmentManager().getFragments().get(0);
        ViewPager gridPager = page.getView().findViewById(R.id.vp_giftdata);
        gridPager.measure(1080, 720);
        gridPager.layout(0, 0, 1080, 720);
        RecyclerView grid = (RecyclerView) gridPager.getChildAt(0);
        grid.measure(1080, 720);
        grid.layout(0, 0, 1080, 720);
        assertTrue(grid.getAdapter().getItemCount() > 0);
        TextView count = grid.getChildAt(0).findViewById(R.id.tv_gift_number);
        assertEquals("3", count.getText().toString());

        RadioGroup group = board.getView().findViewById(R.id.rg_gift_tip);
        group.check(R.id.rb_live_gift_record);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView records = panel.giftList;
        assertEquals(2, records.getAdapter().getItemCount());
        TextView points = board.getView().findViewById(R.id.tv_live_grade);
        assertEquals("本场积分收益：" + (first.giftPrice * 3), points.getText().toString());
        TextView people = board.getView().findViewById(R.id.tv_live_gift_people_number);
        assertEquals("本场送礼人数：2", people.getText().toString());

        server.db().sendGift(fan2, host.userId, first.giftId, 1, ROOM, 1);
        group.check(R.id.rb_live_receive_gift);
        group.check(R.id.rb_live_gift_record);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, records.getAdapter().getItemCount());
    }
}
