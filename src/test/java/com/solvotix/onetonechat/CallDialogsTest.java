/*
 * Drives three dialogs on a bare FragmentActivity in one test, finding each through the shown
 * helper by its class's simple name used as the fragment tag. For the quick-match rules dialog and
 * the recharge tip, the test checks the text passed in, then checks that a click on the close icon
 * takes the dialog out of the fragment manager. The recharge tip and the invite card are also laid
 * out at phone size, so their buttons are checked as visible with their words. The invite card
 * must show on the first call and be refused on the second.
 */
package com.solvotix.onetonechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.solvotix.common.component.entity.User;
import com.solvotix.lovebirds.PhoneScreen;
import com.solvotix.onetonechat.component.dialog.InviteDialog;
import com.solvotix.onetonechat.component.dialog.RechargeTipDialog;
import com.solvotix.onetonechat.component.dialog.SpeedMatchDescDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Call dialogs: quick-match rules and the recharge tip show their text and close; the invite card shows once per two days. */
@RunWith(RobolectricTestRunner.class)
public class CallDialogsTest {

    /**
     * Idles the main looper first because fragment transactions for show and dismiss are committed
     * asynchronously. Without the idle, a dialog just shown would not be found yet, and a
     * dismissed one would still be. Returns null when no fragment carries the tag.
     */
    private static DialogFragment shown(FragmentActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void dialogsShowTheirTextCloseAndInviteShowsOnce() {
        User.get().setUserId(70);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        SpeedMatchDescDialog.showDescription(activity, "Rules", "One minute per match");
        DialogFragment rules = shown(activity, SpeedMatchDescDialog.class.getSimpleName());
        View rulesView = rules.requireView();
        assertEquals("Rules", ((TextView) rulesView.findViewById(R.id.tv_title)).getText().toString());
        // The close icon must dismiss the dialog. The next lookup returns null only after the
        // dismiss transaction has run.
        rulesView.findViewById(R.id.iv_close).performClick();
        assertNull(shown(activity, SpeedMatchDescDialog.class.getSimpleName()));

        RechargeTipDialog.show(activity, "Trial used up");
        DialogFragment tip = shown(activity, RechargeTipDialog.class.getSimpleName());
        assertEquals("Trial used up", ((TextView) tip.requireView().findViewById(R.id.tv_promit)).getText().toString());
        // The dialog's decor view is laid out as on a phone, so assertShows checks the buttons as
        // visible with their words and not merely present in the view tree.
        View tipWindow = PhoneScreen.layOut(tip.getDialog().getWindow().getDecorView());
        PhoneScreen.assertShows(tipWindow.findViewById(R.id.bt_dialog_sure), "去充值");
        PhoneScreen.assertShows(tipWindow.findViewById(R.id.tv_promit1), "查看详情");
        tip.requireView().findViewById(R.id.iv_close).performClick();
        assertNull(shown(activity, RechargeTipDialog.class.getSimpleName()));

        // The first show returns true and adds the card. A second call right after returns false,
        // so this showing already counts toward the once-per-two-days limit.
        assertTrue(InviteDialog.show(activity));
        View invite = PhoneScreen.layOut(shown(activity, InviteDialog.class.getSimpleName()).getDialog().getWindow().getDecorView());
        PhoneScreen.assertShows(invite.findViewById(R.id.tv_go_invite), "去邀请");
        PhoneScreen.assertShows(invite.findViewById(R.id.tv_percent), "查看比例");
        assertFalse(InviteDialog.show(activity));
    }
}
