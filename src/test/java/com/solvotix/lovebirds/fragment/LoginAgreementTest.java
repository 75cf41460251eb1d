/*
 * Launches a fresh install's login screen with the agreement dialog enabled. It walks the gate:
 * agreeing once dismisses the dialog and asks for permissions, and granting them uploads device
 * data. A phone-login click then still brings the agreement back, and only "agree, don't ask
 * again" lets the click open PhoneLoginFragment. agreement and press find and click the dialog's
 * buttons by their text.
 */
package com.solvotix.lovebirds.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.solvotix.common.component.base.AgreementDialog;
import com.solvotix.common.component.entity.User;
import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.LoginActivity;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import stubserver.CorePaths;

/**
 * The login screen's agreement gate: until the user agrees "for good", every button brings the
 * agreement back; agreeing asks for the permissions, and their answer sends the device data.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginAgreementTest extends AppTestBase {

    /**
     * Looks among the LoginFragment's child fragments for the agreement dialog. isAdded keeps a
     * dismissed dialog from counting, and null means no agreement is showing.
     */
    private static AgreementDialog agreement(LoginActivity login) {
        Fragment screen = login.getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getSimpleName());
        for (Fragment f : screen.getChildFragmentManager().getFragments()) {
            if (f instanceof AgreementDialog && f.isAdded()) return (AgreementDialog) f;
        }
        return null;
    }

    /**
     * Clicks every Button directly under the dialog's root whose whole text equals the given text.
     * So "同意" does not match "同意，不再提示", and a button nested deeper in the layout is never reached.
     */
    private static void press(AgreementDialog dialog, String text) {
        ViewGroup root = (ViewGroup) dialog.getView();
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v instanceof Button && text.contentEquals(((Button) v).getText())) v.performClick();
        }
        idle(1);
    }

    @Test
    public void buttonsWaitForTheAgreementAndPermissionsSendDeviceData() {
        timersOnMainLooper();
        User.get().setUserId(-1);
        server.paths(CorePaths.class).adverts.clear();
        LoginActivity login = launch(launcherIntent());
        assertNotNull(agreement(login));                      // shown at once

        press(agreement(login), "同意");                      // agreed, but to be asked again
        assertNull(agreement(login));
        // The agreement leads straight to a permission request, and READ_PHONE_STATE must be among
        // what is asked.
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains("android.permission.READ_PHONE_STATE"));
        // new int[n] is all zeros, which is PackageManager.PERMISSION_GRANTED, so every asked
        // permission is answered as granted.
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        idle(1);
        // The first logged request must be the device-data upload to this path, carrying the
        // device model as phonetype.
        Map<String, Object> upload = server.paths(CorePaths.class).logs.get(0);
        assertEquals("/pub/popularize/popudataInsert", upload.get("path"));
        assertEquals(Build.MODEL, ((Map<?, ?>) upload.get("params")).get("phonetype"));

        // With only a one-time agreement, the phone button brings the agreement back instead of
        // opening PhoneLoginFragment, as the null check below shows.
        login.findViewById(R.id.bt_phone_login).performClick();
        idle(1);
        assertNull(login.getSupportFragmentManager().findFragmentByTag(PhoneLoginFragment.class.getSimpleName()));
        press(agreement(login), "同意，不再提示");
        // After agreeing for good, the same click opens phone login and no agreement dialog is
        // left.
        login.findViewById(R.id.bt_phone_login).performClick();
        idle(1);
        assertNotNull(login.getSupportFragmentManager().findFragmentByTag(PhoneLoginFragment.class.getSimpleName()));
        assertNull(agreement(login));
    }
}
