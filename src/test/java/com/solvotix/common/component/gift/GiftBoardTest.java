/*
 * Walks the host's gift board end to end against the stub server. The main screen's live-start
 * button leads to a LiveHostActivity, which is rebuilt from the captured intent, and its live
 * button opens the room. Gifts are then written straight into the stub's database, so the board
 * must read them back from the server when it opens. Robolectric does not lay out pagers and lists
 * by itself, so each view whose children are needed is measured and laid out by hand before it is
 * read.
 */
package com.solvotix.common.component.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.component_common.R;
import com.example.component_common.binding.GiftPanelBinding;
import com.netease.nimlib.sdk.NimRelay;
import com.solvalio.live.host.LiveHostActivity;
import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.MainActivity;
import com.solvotix.lovebirds.PhoneScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Db;
import stubserver.LivePaths;

/**
 * The host's gift board: from the main screen she starts a live room; the gift button of its control
 * board opens the board with the gifts received by type (counts summed) and the room's gift record
 * (points and senders), which a refresh brings up to date.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftBoardTest extends AppTestBase {

    @Test
    public void receivedGiftsAndRoomRecord() throws Exception {
        me.sex = 2;
        // The stub gets a cover URL for this user, and the camera, audio and storage permissions
        // are granted up front, all before the live start is clicked.
        server.paths(LivePaths.class).covers.put(me.userId, server.url() + "/static/cover.png");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = openMain();
        main.findViewById(com.yuntun.huayuanvideochat.R.id.iv_live_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        // Other activities may be started before the live room, so intents are drained until one
        // names LiveHostActivity.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (started.getComponent() == null || !LiveHostActivity.class.getName().equals(started.getComponent().getClassName()));
        LiveHostActivity host = Robolectric.buildActivity(LiveHostActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(com.solvalio.live.R.id.bt_live).performClick();
        // Going live works through NIM off the main thread. The test waits for that I/O, then runs
        // the posted main-thread work, and only then asks the stub which room the user now owns.
        NimRelay.get().awaitIo(5000);
        shadowOf(Looper.getMainLooper()).idle();
        long room = server.paths(LivePaths.class).liveRoomOf(me.userId).roomId;

        Db.Account fan1 = server.db().createAccount("13800000302", 1, "fan1");
        Db.Account fan2 = server.db().createAccount("13800000303", 1, "fan2");
        fan1.diamond = 10000;
        fan2.diamond = 10000;
        Db.Gift first = server.db().gifts.get(0);
        // fan1 sends two of the first gift and fan2 sends one, both in this room. So the received
        // tab must show 2 + 1 = 3 for that gift, and the record must show 3 × giftPrice points
        // from 2 senders.
        server.db().sendGift(fan1, me.userId, first.giftId, 2, room, 1);
        server.db().sendGift(fan2, me.userId, first.giftId, 1, room, 1);

        host.findViewById(com.solvalio.live.R.id.cfi_livecontrol_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GiftBoardFragment board = (GiftBoardFragment) host.getSupportFragmentManager()
                .findFragmentByTag(GiftBoardFragment.class.getSimpleName());

        GiftPanelBinding panel = DataBindingUtil.getBinding(board.getView());
        assertEquals(2, panel.receiveTabLayout.getTabCount());
        ViewPager typePager = board.getView().findViewById(R.id.vp_gift);
        // Measuring and laying out the type pager makes it create its first child fragment page.
        // That page's pager and then its RecyclerView are laid out in turn, so the grid's first
        // cell exists to be read.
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
        // The dialog's whole window is laid out so both radio buttons can be checked as shown with
        // their labels.
        PhoneScreen.layOut(board.getDialog().getWindow().getDecorView());
        PhoneScreen.assertShows(group.findViewById(R.id.rb_live_receive_gift), "收到的礼物");
        PhoneScreen.assertShows(group.findViewById(R.id.rb_live_gift_record), "礼物记录");
        group.check(R.id.rb_live_gift_record);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView records = panel.giftList;
        // Two sends give two records: entries are kept per send, while the people count is per
        // sender.
        assertEquals(2, records.getAdapter().getItemCount());
        TextView points = board.getView().findViewById(R.id.tv_live_grade);
        assertEquals("本场积分收益：" + (first.giftPrice * 3), points.getText().toString());
        TextView people = board.getView().findViewById(R.id.tv_live_gift_people_number);
        assertEquals("本场送礼人数：2", people.getText().toString());

        // A further send from fan2 is only seen after a refresh, triggered here by switching to
        // the received tab and back. The record list must then hold 3 entries, one per send.
        server.db().sendGift(fan2, me.userId, first.giftId, 1, room, 1);
        group.check(R.id.rb_live_receive_gift);
        group.check(R.id.rb_live_gift_record);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, records.getAdapter().getItemCount());
    }
}
