/*
 * Opens UserCenterActivity for one's own profile, reached from the Me tab's avatar, and for
 * another user's, opened with the toUserId extra. It checks each action's effect on the server,
 * the screen started, or the dialog shown. open drains earlier activity starts and idles twice, so
 * next reads only starts the page itself made. Tests set server and account state before opening,
 * because the page loads it on start.
 */
package com.solvotix.lovebirds.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.PhoneScreen;
import com.solvotix.lovebirds.component.activity.EditProfileActivity;
import com.solvotix.lovebirds.component.activity.ReportActivity;
import com.solvotix.lovebirds.component.activity.UserCenterActivity;
import com.solvotix.lovebirds.component.df.RechargeDF;
import com.solvotix.lovebirds.component.df.SweetValueDF;
import com.solvotix.lovebirds.databinding.UserProfileFragmentBinding;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Arrays;

import stubserver.AppPaths;

/**
 * A user's profile page: one's own (from the Me tab's avatar; "more" edits the profile) and another's, opened as
 * the other parts open it ("toUserId"), with its actions: follow, block, report, remark, the sweet-value dialog,
 * video call (refused camera and microphone: the dialog asks again), private chat and booking a call (short balance: the
 * quick-recharge sheet); a live host's page shows her live badge. Each control shows with its word on a phone's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestBase {

    private FragmentActivity open(Intent intent) {
        // Drains every activity start recorded so far, so a start left from setup is not read
        // later as one the page made.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        FragmentActivity page = Robolectric.buildActivity(UserCenterActivity.class, intent).setup().get();
        idle(2);
        return page;
    }

    private FragmentActivity othersPage() {
        // The page is opened with toUserId, the extra the app's other screens pass.
        return open(new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class).putExtra("toUserId", other.userId));
    }

    /**
     * Fails the test if nothing was started; otherwise it returns the class name of the next
     * started activity.
     */
    private static String next(FragmentActivity page) {
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertNotNull(intent);
        return intent.getComponent().getClassName();
    }

    @Test
    public void ownProfileFromTheMeTab() {
        FragmentActivity main = openMeTab();
        main.findViewById(R.id.iv_head).performClick();
        // The avatar's start intent is reused to build the page, so one's own page opens exactly
        // as the Me tab opens it.
        FragmentActivity page = open(shadowOf(main).getNextStartedActivity());
        assertEquals("me", ((UserProfileFragmentBinding) DataBindingUtil.findBinding(page.findViewById(R.id.bt_follow)))
                .viewTvOnline.getText().toString());
        // On one's own page the follow button is GONE, and its binding still names the user as
        // "me".
        assertEquals(View.GONE, page.findViewById(R.id.bt_follow).getVisibility());
        page.findViewById(R.id.iv_more).performClick();
        idle(1);
        assertEquals(EditProfileActivity.class.getName(), next(page));
    }

    @Test
    public void followBlockReportRemarkAndSweetValue() {
        FragmentActivity page = othersPage();
        PhoneScreen.layOut(page);
        PhoneScreen.assertShows(page.findViewById(R.id.bt_follow), "关注");
        PhoneScreen.assertShows(page.findViewById(R.id.tv_no_tag), "暂无标签");
        PhoneScreen.assertShows(page.findViewById(R.id.tv_grade_text), "等级");
        page.findViewById(R.id.bt_follow).performClick();
        idle(1);
        assertTrue(me.following.containsKey(other.userId));

        page.findViewById(R.id.iv_more).performClick();
        // The popup is fetched once, and its listener is called with each item in turn, so the
        // same menu serves block, report and remark without being reopened.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.block));
        idle(1);
        // Blocking has to reach the server, not just the page's state.
        assertTrue(server.db().isBlocked(me.userId, other.userId));
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.report));
        assertEquals(ReportActivity.class.getName(), next(page));
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.remark));
        assertEquals(com.solvotix.lovebirds.component.activity.SetRemarkActivity.class.getName(), next(page));

        page.findViewById(R.id.tv_sweet_value).performClick();
        idle(1);
        // The sweet-value dialog must be the first child fragment of the page's first fragment.
        assertTrue(page.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .getFragments().get(0) instanceof SweetValueDF);
    }

    @Test
    public void aLiveHostsPageShowsHerLiveBadge() {
        // The server marks the other user as hosting an open live room, which the page should show
        // as a live badge.
        server.paths(stubserver.LivePaths.class).openRoom(other.userId);
        // her profile arrives once the page is up, as on a phone (not within the page's start)
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(s -> io.reactivex.android.schedulers.AndroidSchedulers
                .from(android.os.Looper.getMainLooper()));
        FragmentActivity page = othersPage();
        assertEquals(View.VISIBLE, page.findViewById(R.id.lot_live).getVisibility());
        PhoneScreen.layOut(page);
        PhoneScreen.assertShows(page.findViewById(R.id.lot_live));
        PhoneScreen.assertShows(page.findViewById(R.id.svg_usercenter_uservideo), "直播中");
    }

    @Test
    public void videoCallAndPrivateChat() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A large diamond balance keeps the balance from being what stops the call.
        me.diamond = 100000;
        FragmentActivity page = othersPage();
        page.findViewById(R.id.bt_video_chat).performClick();
        idle(1);
        // With permissions granted and enough balance, the click starts the video call screen
        // directly.
        assertEquals(com.solvotix.onetonechat.core.AvVideoChatActivity.class.getName(), next(page));

        PhoneScreen.layOut(page);
        PhoneScreen.assertShows(page.findViewById(R.id.btn_private_chat), "私聊");
        page.findViewById(R.id.btn_private_chat).performClick();
        idle(1);
        assertEquals(com.solvotix.message.component.ChatMessageActivity.class.getName(), next(page));
    }

    @Test
    public void refusedCameraAndMicrophoneAskAgain() {
        FragmentActivity page = othersPage();
        page.findViewById(R.id.bt_video_chat).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        // Every asked permission is marked as one whose rationale should show before all of them
        // are refused, which is the case where the app asks again.
        for (String permission : request.requestedPermissions) {
            shadowOf(page.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        int[] refused = new int[request.requestedPermissions.length];
        // Every entry in the answer is set to PERMISSION_DENIED, the same length as the request.
        Arrays.fill(refused, android.content.pm.PackageManager.PERMISSION_DENIED);
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        idle(1);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The asking-again dialog names the camera, microphone and storage permissions and offers
        // "授权" as its positive button.
        assertEquals("视频聊，需要开启相机、录音及存储权限",
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("授权", dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void bookingWithAShortBalanceOpensQuickRecharge() {
        // The other user is marked bookable so the booking button acts, and a diamond balance of 0
        // makes it short.
        server.paths(AppPaths.class).bookable.put(other.userId, true);
        me.diamond = 0;
        FragmentActivity page = othersPage();
        page.findViewById(R.id.btn_reservation).performClick();
        idle(1);
        // The quick-recharge sheet is added to the page's own fragment manager.
        assertTrue(page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RechargeDF));
        // With a short balance, no booking reaches the server; only the recharge sheet appears.
        assertTrue(server.paths(AppPaths.class).bookings.isEmpty());
    }
}
