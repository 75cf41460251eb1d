package com.solvotix.common.component.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/**
 * The permission rationale dialog ("授权" runs the caller's request, cancel says why nothing
 * happens) and the overlay ("悬浮窗") permission check and request.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionDialogsTest {
    private FragmentActivity activity;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void rationaleDialogGrantAndCancel() {
        int[] granted = {0};
        PermissionDialogFragment.showCameraStoragePermission(activity.getSupportFragmentManager(), (d, w) -> granted[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("授权", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, granted[0]);

        PermissionDialogFragment.showSettingsMessage(activity.getSupportFragmentManager(), "需要麦克风权限", (d, w) -> granted[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, granted[0]);
        assertEquals("没有权限，你想要的我给不了你～", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void overlayPermissionCheckAndRequest() {
        ShadowSettings.setCanDrawOverlays(false);
        assertFalse(PermissionUtils.isPermissionGranted(activity));

        PermissionUtils.requestPermission(activity);
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.getAction());
        assertEquals(Uri.parse("package:" + activity.getPackageName()), request.getData());

        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(PermissionUtils.isPermissionGranted(activity));
    }
}
