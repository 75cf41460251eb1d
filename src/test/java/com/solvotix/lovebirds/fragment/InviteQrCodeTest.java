/*
 * Starts FragmentStackActivity with InviteQrCodeFragment the way the app does, then builds the
 * activity from the intent that start recorded. It checks the invite text against the server's
 * user id and that pressing the save button writes midao_qrcode.jpg into the public Pictures
 * directory.
 */
package com.solvotix.lovebirds.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.solvotix.common.component.base.FragmentStackActivity;
import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.PhoneScreen;
import com.solvotix.lovebirds.databinding.QrCodeFragmentBinding;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Invite QR card: shows my invite code from the server and saves the card to Pictures/midao_qrcode.jpg. */
@RunWith(RobolectricTestRunner.class)
public class InviteQrCodeTest extends AppTestBase {

    @Test
    public void showsMyInviteCodeAndSavesTheCard() {
        // start only records an intent on the application. The next line takes that intent back so
        // the activity is built with exactly the extras the app would pass.
        FragmentStackActivity.start(RuntimeEnvironment.getApplication(), null, InviteQrCodeFragment.class.getName(), "邀请");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(FragmentStackActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // getContentFragment is cast straight to InviteQrCodeFragment, so a different fragment
        // here fails with a ClassCastException.
        InviteQrCodeFragment fragment = (InviteQrCodeFragment) ((FragmentStackActivity) activity).getContentFragment();

        QrCodeFragmentBinding binding = DataBindingUtil.getBinding(fragment.getView());
        // The expected code is the user id in base 36, upper-cased. For example, a user id of 1295
        // is "zz" in base 36, so the text would read "邀请码:ZZ".
        assertEquals("邀请码:" + Long.toString(me.userId, 36).toUpperCase(), binding.inviteText.getText().toString());

        // The screen is laid out first so the save button can be checked as a phone's screen shows
        // it, with its word.
        PhoneScreen.layOut(activity);
        PhoneScreen.assertShows(fragment.getView().findViewById(R.id.bt_recharge), "保存到手机");
        // bt_recharge is the id the layout gives the save button, the one that shows "保存到手机".
        fragment.getView().findViewById(R.id.bt_recharge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "midao_qrcode.jpg");
        // Only the file's existence is checked, not its size or image content.
        assertTrue(saved.exists());
    }
}
