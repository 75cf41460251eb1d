/*
 * Sends the user to this app's details page in the system settings, where a refused permission can
 * be granted by hand.
 */
package com.solvotix.common.component.dialog2;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

/**
 * After a permission was refused for good: opens the app's page in the system settings.
 */
public class PermissionHelper {

    public static void requestPermission(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        // The "package:" URI chooses which app's details page opens.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
