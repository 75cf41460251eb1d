/*
 * Opens the Me tab from a stored login and checks what it shows and what its entries do against
 * the server. Tests set account fields before opening the tab, so the tab's first loads read them.
 * openMeTabBinding stores the activity in main, which dialog and the started-activity checks read,
 * so it must run first in every test. Switches are driven with a raw touch event, and each step
 * drains the looper with idle(3) before the server's values are read.
 */
package com.solvotix.lovebirds.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.PhoneScreen;
import com.solvotix.lovebirds.databinding.ProfileBinding;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppPaths;
import stubserver.CorePaths;

/**
 * The Me tab, reached from the start with a stored login: summary (following count), energy, points and withdraw
 * from the server, its entries one under another, a web link, the
 * new-fans badge,
 * do-not-disturb (asks first), the free trial-call switch and customer-service chat.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends AppTestBase {

    /**
     * Set only by openMeTabBinding; until then it is null and dialog() would throw.
     */
    private FragmentActivity main;

    /** Launcher -> splash -> stored login -> MainActivity -> the "我的" tab; gives the Me tab's binding. */
    private ProfileBinding openMeTabBinding() {
        main = openMeTab();
        // The Me tab's binding is found through a view inside it, the do-not-disturb switch.
        return DataBindingUtil.findBinding(main.findViewById(R.id.sw_videochat_no_disturb));
    }

    private static void idle() {
        idle(3);
    }

    private static void tap(View view) {
        // A lone ACTION_UP at time 0 and point (0,0) is dispatched rather than performClick. The
        // switch's own touch handling decides whether it toggles, and the server checks that
        // follow each tap show it does.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    /**
     * Searches three levels: each top fragment's children for MeFragment, then MeFragment's
     * children for the first DialogFragment. Returns null if none is there.
     */
    private DialogFragment dialog() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof MeFragment) {
                    for (Fragment d : child.getChildFragmentManager().getFragments()) {
                        if (d instanceof DialogFragment) return (DialogFragment) d;
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void showsTheSummaryAndOpensWebLinks() {
        me.energy = 12345;
        me.integral = 678;
        // One followed user, so the follow count must read "1".
        me.following.put(other.userId, 1L);
        ProfileBinding binding = openMeTabBinding();
        assertEquals("me", binding.textY.getText().toString());
        assertEquals("1", ((android.widget.TextView) main.findViewById(R.id.tv_follow_count)).getText().toString());
        assertTrue(binding.textU.getText().toString().startsWith("可提现"));
        list(main);                                                         // laid out: entries one under another
        View earn = main.findViewById(R.id.cl_earn_award);
        View setting = main.findViewById(R.id.cl_setting);
        // Heights and tops only mean something after the layout above. The setting row must start
        // at or below the bottom of the earn-award row.
        assertTrue(earn.getHeight() > 0 && setting.getTop() >= earn.getBottom());
        // rows and words are parallel arrays, and rows[i] must show words[i]. Adding an entry
        // means adding it to both in the same position, or the loop pairs the wrong word or runs
        // past the end of words.
        int[] rows = {R.id.cl_energy_container, R.id.cl_integral_container, R.id.cl_earn_award, R.id.cl_face, R.id.cl_nvshen,
                R.id.cl_reservation, R.id.cl_reservation_time, R.id.cl_greet, R.id.cl_qrcode, R.id.cl_energy_item,
                R.id.cl_integral_item, R.id.cl_mentor, R.id.cl_customer, R.id.cl_setting, R.id.cl_no_disturb, R.id.cl_videochat_try,
                R.id.tv_income_charge, R.id.tv_income, R.id.tv_invite_award, R.id.tv_apprenticeship_award, R.id.tv_videochat_try,
                R.id.tv_sweet_des, R.id.tv_follow_des, R.id.tv_fans_des};
        String[] words = {"能量", "积分", "视频聊价格", "上传封面", "女神", "隐私政策", "关于我们", "更多", "二维码名片", "我的能量",
                "我的积分", "师徒", "联系客服", "设置", "勿扰模式", "免费体验", "充值", "提现", "邀请奖励", "收徒奖励", "免费体验卡",
                "蜜友", "关注", "粉丝"};
        for (int i = 0; i < rows.length; i++) PhoneScreen.assertShows(main.findViewById(rows[i]), words[i]);
        assertEquals("ID:" + me.userId, binding.textQ.getText().toString());
        // 12345 is shown as "12,345", so energy is formatted with grouping separators; 678 has no
        // thousands, so it shows unchanged below.
        assertEquals("12,345", binding.diaI.getText().toString());
        assertEquals("678", binding.diaW.getText().toString());

        main.findViewById(R.id.cl_earn_award).performClick();
        // The earn-award row opens a web page whose url extra ends with the price page path.
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("url").endsWith("/h5/video_chat_price.html"));

        binding.getRoot().findViewById(R.id.lv_message).performClick();   // the message entry: the conversation list
        // The message entry is checked by the fragmentClass extra of the started activity, not by
        // its component.
        assertEquals(com.solvotix.message.component.ChatListFragment.class.getName(),
                shadowOf(main).getNextStartedActivity().getStringExtra("fragmentClass"));
    }

    @Test
    public void aNewFanShowsTheFansBadge() throws InterruptedException {
        ProfileBinding binding = openMeTabBinding();
        // Before any new fan arrives, the badge is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, binding.textN.getVisibility());
        // The follow notice travels through the server's NIM relay. awaitDelivered waits up to
        // 5000 ms for it to reach me.userId before the looper is drained.
        server.nim().sendCustom(me.userId, CorePaths.NIM_NOTIFY, CorePaths.CODE_FOLLOW,   // the server's follow notice
                stubserver.Db.map("from", other.userId, "to", me.userId, "nickName", other.nickName, "userPic", other.userPic));
        server.nim().awaitDelivered(me.userId, 5000);
        idle();
        assertEquals(View.VISIBLE, binding.textN.getVisibility());
    }

    @Test
    public void doNotDisturbAsksFirstThenReachesTheServer() {
        ProfileBinding binding = openMeTabBinding();
        tap(binding.switchD);
        // Turning the switch on only asks, so the server still holds 0 until the dialog's sure
        // button is pressed.
        assertEquals(0, me.notDisturb);
        dialog().getView().findViewById(R.id.bt_dialog_sure).performClick();
        idle();
        assertEquals(1, me.notDisturb);
        assertTrue(binding.switchD.isChecked());

        tap(binding.switchD);                                  // off goes straight to the server
        assertEquals(0, me.notDisturb);
    }

    @Test
    public void trialCallSwitchReachesTheServer() {
        ProfileBinding binding = openMeTabBinding();
        tap(binding.switchE);
        // One tap turns the trial-call switch on and the server at once holds 1, with no dialog in
        // between.
        assertEquals(1, me.tryChatFlag);
        assertTrue(binding.switchE.isChecked());
    }

    @Test
    public void customerServiceOpensTheChatOfTheServersGroup() {
        // The server's customer group id, 42, must come back as the chat screen's groupId extra.
        server.paths(AppPaths.class).customerGroupId = 42;
        // Camera and storage are granted up front, so no permission request comes between the
        // click and the chat start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openMeTabBinding();
        main.findViewById(R.id.cl_customer).performClick();
        idle();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertNotNull(chat);
        // The chat screen is named by its class string, a library activity rather than one of the
        // app's.
        assertEquals("com.qiyukf.unicorn.ui.activity.ServiceMessageActivity", chat.getComponent().getClassName());
        assertEquals(42L, chat.getLongExtra("groupId", 0));
    }
}
