/*
 * Gates EditHeadFragment's photo picker behind the camera and external-storage read permissions.
 * The check either opens the picker at once or requests both permissions with request code 0. If
 * all are granted, the result handler opens the picker. Otherwise it shows the rationale dialog,
 * or the settings dialog when the system no longer offers a rationale.
 */
package com.solvotix.lovebirds.fragment;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class EditHeadFragmentPermissionsDispatcher {
    private static final String[] PHOTO_PERMISSIONS = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};

    static void requestPhotoPermissionWithPermissionCheck(@NonNull EditHeadFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PHOTO_PERMISSIONS)) {
            target.requestPhotoPermission();
        } else {
            target.requestPermissions(PHOTO_PERMISSIONS, 0);
        }
    }

    static void onRequestPermissionsResult(@NonNull EditHeadFragment target, int requestCode, int[] grantResults) {
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.requestPhotoPermission();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PHOTO_PERMISSIONS)) {
                target.showSettingsDialog();
            } else {
                target.showRationaleDialog();
            }
        }
    }
}
