/*
 * Checks both versions of the room's control bar using the helpers of LiveJobsBase. The host test
 * goes live through goLive. It checks that the camera fills the screen and the room's boards show,
 * then taps each host button and checks the dialog, fragment or toast it opens. It switches the
 * camera through settings without ending the live, and confirms close, which leads to the summary
 * page. The viewer test joins another host's room through LiveAudienceActivity and checks the
 * viewer's buttons and which host buttons are hidden.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.GsonUtils;
import com.solvalio.live.audience.LiveAudienceActivity;
import com.solvalio.live.base.chatboard.LiveChatInputDialog;
import com.solvalio.live.chat.ChatListFragment;
import com.solvalio.live.contribution.LiveCloseAnchorFragment;
import com.solvalio.live.control.panel.LiveControlBoardFragment;
import com.solvalio.live.dialog.LiveSettingDialog;
import com.solvalio.live.entity.LiveSettingStatus;
import com.solvalio.live.host.LiveHostActivity;
import com.solvalio.live.pk.dialog.PkMenuFragment;
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.base.FunctionActivity;
import com.solvotix.common.component.gift.GiftBoardFragment;
import com.solvotix.common.component.gift2.GiftBoardDialog;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.lovebirds.PhoneScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;
import stubserver.LivePaths;

/**
 * The room's control bar: each button of the host's bar (chat input, private letters, gift board,
 * PK menu, screenshot, settings whose camera switch keeps the live going, close to the summary) and
 * of the viewer's bar (chat input, gift board, private letters) opens what its code names.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveControlBarTest extends LiveJobsBase {

    private void click(FragmentActivity activity, int id) {
        // The view is looked up inside the control board fragment's own view, so an id that also
        // appears elsewhere on the screen is not the one clicked.
        find(activity.getSupportFragmentManager(), LiveControlBoardFragment.class).getView().findViewById(id).performClick();
        idle();
    }

    private static void assertFillsScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Position and size are compared as a single string, so a failure shows all four numbers
        // at once; the expected value is origin 0,0 and 1080 by 1920.
        assertEquals("0,0 1080x1920", at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight());
    }

    /** The header, the chat list and the control bar show on the screen. */
    private static void assertRoomBoardsShow(FragmentActivity room) {
        PhoneScreen.assertShows(room.findViewById(R.id.civ_live_hostboard_head));
        PhoneScreen.assertShows(room.findViewById(R.id.tv_live_hostboard_contribiution), "贡献榜");
        PhoneScreen.assertShows(room.findViewById(R.id.lcrv_chatboardlist));
        PhoneScreen.assertShows(room.findViewById(R.id.fl_live_control));
    }

    @Test
    public void hostBar() {
        JavaGlobalConfig.getInstance().setLiveSetting("");
        // The host is given a cover first, since a host without one is asked for a cover before
        // going live, as the cover upload test shows.
        live.covers.put(me.userId, server.url() + "/static/cover.png");
        LiveHostActivity host = goLive().get();
        // The room is looked up after going live, so it is the room goLive opened, and its open
        // state is checked later.
        LivePaths.Room room = live.liveRoomOf(me.userId);
        FragmentManager fm = host.getSupportFragmentManager();

        // the room's boards lie over the camera, which has the picture's area
        PhoneScreen.layOut(host);
        assertFillsScreen(host.findViewById(R.id.fl_live_host_player));
        assertFillsScreen(host.findViewById(R.id.fl_live_prew).findViewById(R.id.video_view));
        assertRoomBoardsShow(host);
        PhoneScreen.assertShows(host.findViewById(R.id.cfi_livecontrol_close));
        PhoneScreen.assertShows(host.findViewById(R.id.cfi_pk));

        // Each click idles the looper before the lookup, so the fragment it opens is already in
        // the fragment manager.
        click(host, R.id.cfi_livecontrolhost_msg);
        assertNotNull(find(fm, LiveChatInputDialog.class));
        click(host, R.id.cfi_livecontrol_privateletter);
        assertNotNull(find(fm, ChatListFragment.class));
        click(host, R.id.cfi_livecontrol_gift);
        assertNotNull(find(fm, GiftBoardFragment.class));
        click(host, R.id.cfi_pk);
        assertNotNull(find(fm, PkMenuFragment.class));
        click(host, R.id.cfi_livecontrol_screenshot);
        // The screenshot button only shows a toast here, and the latest toast text is what the
        // test checks.
        assertEquals("截屏", ShadowToast.getTextOfLatestToast());

        // settings: switching the camera keeps the live going
        click(host, R.id.cfi_livecontrol_more);
        // Tapping change camera and then dismissing the dialog should store the choice in the live
        // setting JSON.
        find(fm, LiveSettingDialog.class).getView().findViewById(R.id.tv_change_camera).performClick();
        find(fm, LiveSettingDialog.class).dismiss();
        idle();
        // The stored setting is read back through LiveSettingStatus, so the test checks what was
        // saved and not only what the screen shows.
        assertTrue(GsonUtils.fromJson(JavaGlobalConfig.getInstance().getLiveSetting(), LiveSettingStatus.class).isCameraBack());
        assertFalse(host.isFinishing());
        // The stub room must still be open after the camera switch.
        assertTrue(room.open());

        // close, confirmed: the host's summary page replaces the room
        click(host, R.id.cfi_livecontrol_close);
        // The close button asks first, and only the confirm button of the DialogBuilder ends the
        // live.
        find(fm, DialogBuilder.class).getView().findViewById(R.id.bt_dialog_sure).performClick();
        idle();
        assertTrue(host.isFinishing());
        Intent summary = shadowOf(host).getNextStartedActivity();
        // FunctionActivity gets the page to show through the fragmentClass extra, so the intent
        // names LiveCloseAnchorFragment there.
        assertEquals(LiveCloseAnchorFragment.class.getName(), summary.getStringExtra("fragmentClass"));
        FragmentActivity page = Robolectric.buildActivity(FunctionActivity.class, summary).setup().get();
        idle();
        PhoneScreen.layOut(page);
        PhoneScreen.assertShows(page.findViewById(R.id.bt_back), "返回首页");
    }

    @Test
    public void viewerBar() {
        Db.Account hostAccount = account("13800000951", 2, "host");
        live.openRoom(hostAccount.userId);
        FragmentActivity launcher = activity();
        // startAtPosition gets fresh join info from joinRoom, and the launcher records the intent
        // it starts, which the next line builds.
        LiveAudienceActivity.startAtPosition(launcher, 1, 0, LiveHttpWrapper.joinRoom(hostAccount.userId, 1).blockingFirst(), null);
        FragmentActivity room = Robolectric.buildActivity(LiveAudienceActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        idle();
        FragmentManager fm = room.getSupportFragmentManager();

        // the room's boards lie over the player, which has the picture's area
        PhoneScreen.layOut(room);
        assertFillsScreen(room.findViewById(R.id.fl_live_prew).findViewById(R.id.video_view));
        assertRoomBoardsShow(room);
        PhoneScreen.assertShows(room.findViewById(R.id.cfi_livecontrol_gift));

        click(room, R.id.cfi_livecontrolaudience_msg);
        assertNotNull(find(fm, LiveChatInputDialog.class));
        click(room, R.id.cfi_livecontrol_gift);
        assertNotNull(find(fm, GiftBoardDialog.class));
        click(room, R.id.cfi_livecontrol_privateletter_audience);
        assertNotNull(find(fm, ChatListFragment.class));
        // the viewer's bar shows the viewer's buttons, not the host's
        View bar = find(fm, LiveControlBoardFragment.class).getView();
        assertEquals(View.VISIBLE, bar.findViewById(R.id.cfi_livecontrol_gift).getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.cfi_livecontrolhost_msg).getVisibility());
        // The PK button is INVISIBLE rather than GONE for the viewer, so it is hidden but still
        // takes up its space in the bar, while the host's message button is removed from the bar.
        assertEquals(View.INVISIBLE, bar.findViewById(R.id.cfi_pk).getVisibility());
    }
}
