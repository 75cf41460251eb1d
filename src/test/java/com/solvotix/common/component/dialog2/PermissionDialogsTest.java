/*
 * Robolectric tests of the permission dialogs, built on AppTestBase's openMain, plus a direct
 * check of PermissionUtils for the overlay permission. The first two tests tap the live-start
 * button, read the permission request from the activity shadow and answer it by calling
 * onRequestPermissionsResult with every permission denied; they then inspect the latest dialog.
 * One follows the dialog's positive button to the started settings intent, and the other recreates
 * the activity and expects the dialog closed. The third flips ShadowSettings' overlay flag around
 * PermissionUtils' check and request.
 */
package com.solvotix.common.component.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;

/**
 * The permission dialogs, from the main screen's "开播" without camera, mic and storage permissions:
 * refused for good, "去设置" opens the settings page. And the overlay ("悬浮窗") permission check and
 * request.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionDialogsTest extends AppTestBase {

    @Test
    public void liveStartRefusedSendsToSettings() {
        MainActivity main = openMain();
        main.findViewById(com.yuntun.huayuanvideochat.R.id.iv_live_start).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Camera must be among the requested permissions; the other permissions are not checked
        // here.
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CAMERA));

        // refused with "don't ask again" (no rationale): the dialog that sends to the settings page
        int[] results = new int[request.requestedPermissions.length];
        // Robolectric shows no system permission prompt, so the answer is delivered by calling the
        // callback with the request's own code and permissions, all denied.
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("去设置", settings.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page;
        // Drains the started activities in order, skipping any until one carries the overlay
        // permission action. If none does, page ends up null.
        do {
            page = shadowOf(main).getNextStartedActivity();
        } while (page != null && !Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(page.getAction()));
        // The intent targets this app through a package: URI, so the settings page opens on its
        // own entry.
        assertEquals(Uri.parse("package:" + main.getPackageName()), page.getData());
    }

    @Test
    public void settingsDialogClosesOnRotation() {
        MainActivity main = openMain();
        main.findViewById(com.yuntun.huayuanvideochat.R.id.iv_live_start).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms the dialog is up before the recreate, so the check after it means something.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        main.recreate();   // the recreated dialog has lost its message and "去设置": it closes, not shows blank
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void overlayPermissionCheckAndRequest() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With the flag false, Settings.canDrawOverlays reports no permission to the check below.
        ShadowSettings.setCanDrawOverlays(false);
        assertFalse(PermissionUtils.isPermissionGranted(activity));

        PermissionUtils.requestPermission(activity);
        // The request is a started activity, so it is read from the activity shadow rather than
        // from a dialog.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.getAction());
        assertEquals(Uri.parse("package:" + activity.getPackageName()), request.getData());

        ShadowSettings.setCanDrawOverlays(true);
        // The result follows the flag with no new request, so the check reads the setting on each
        // call.
        assertTrue(PermissionUtils.isPermissionGranted(activity));
    }
}
