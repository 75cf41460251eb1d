/*
 * Logs in by phone with an account the server marks as pending deletion and checks what happens.
 * The login is refused with a dialog naming the account id instead of opening the main screen.
 * Tapping the dialog's revoke text clears the server's mark. The dialog is a DialogBuilder
 * fragment on the login activity, and its buttons are found by their text through withText.
 */
package com.solvotix.lovebirds.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.util.Preferences;
import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.LoginActivity;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.CorePaths;

/** An account whose deletion is pending logs in by phone: it is logged out with a dialog whose "撤销注销" revokes the deletion. */
@RunWith(RobolectricTestRunner.class)
public class RevokeDeletionTest extends AppTestBase {

    /**
     * Depth-first search of a view tree for a TextView whose text equals the given string; returns
     * the first match in pre-order, or null if there is none.
     */
    private static View withText(View v, String text) {
        // contentEquals compares the characters whatever CharSequence type getText() returns, such
        // as a Spannable, where equals on a String would fail.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void pendingDeletionIsRevokedFromTheLoginDialog() {
        timersOnMainLooper();
        // Setting the flag on the server's account puts it into the pending-deletion state the
        // login has to detect.
        me.isLogOut = 1;
        Preferences.setValue("showAgreementDF", false);
        User.get().setUserId(-1);         // a new install: nobody logged in
        User.get().setLoginToken("");
        server.paths(CorePaths.class).adverts.clear();
        LoginActivity login = launch(launcherIntent());
        login.findViewById(R.id.bt_phone_login).performClick();
        idle(1);
        ((EditText) login.findViewById(R.id.et_input_phone)).setText(me.mobile);
        login.findViewById(R.id.bt_send_code).performClick();
        idle(1);
        ((EditText) login.findViewById(R.id.et_input_code)).setText(server.db().lastSms(me.mobile));
        login.findViewById(R.id.bt_login).performClick();
        // Two rounds are waited here, where the other steps wait one, so the login answer and the
        // dialog it triggers are both in place.
        idle(2);

        DialogBuilder dialog = null;
        // If more than one DialogBuilder is attached, the last one in the fragment list is kept.
        for (Fragment f : login.getSupportFragmentManager().getFragments()) if (f instanceof DialogBuilder) dialog = (DialogBuilder) f;
        assertNotNull(dialog);
        // The message embeds the account id through %d, so for an id of 5 it reads
        // "该账号（5）已申请注销，您已被登出".
        assertNotNull(withText(dialog.getView(), String.format("该账号（%d）已申请注销，您已被登出", me.userId)));
        assertNull(shadowOf(login).getNextStartedActivity());   // not on to the main screen
        withText(dialog.getView(), "撤销注销").performClick();
        idle(1);
        // me is the object the server holds, so reading it directly shows the server's state after
        // the revoke call.
        assertEquals(0, me.isLogOut);
    }
}
