/*
 * Requests the coarse and fine location permissions and the external-storage write permission for
 * a MainActivity, then routes the outcome back to it. When all three are already held,
 * cleanupHelper runs at once; otherwise the system is asked with request code 5. The activity must
 * forward its permission result here, where a full grant calls cleanupHelper, a denial with no
 * rationale left to show calls onLocationNeverAskAgain, and any other denial calls
 * onLocationDenied.
 */
package com.solvotix.lovebirds;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LocationPermissionHelper {
    private static final String[] PERMISSIONS = {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    static void requestPermissions(@NonNull MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.cleanupHelper();
            return;
        }
        ActivityCompat.requestPermissions(target, PERMISSIONS, 5);
    }

    static void onRequestPermissionsResult(@NonNull MainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 5:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.cleanupHelper();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                    target.onLocationNeverAskAgain();
                } else {
                    target.onLocationDenied();
                }
                break;
            default:
                // Results for other request codes are ignored, so other permission flows in the
                // same activity are left alone.
                break;
        }
    }


}
