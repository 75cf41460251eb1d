/*
 * Runs the camera and storage permission flow for the add-photo action in EditProfileFragment. If
 * both permissions are held, the picker opens at once; otherwise they are requested, and the
 * result opens the picker, the settings dialog or the rationale dialog.
 */
package com.solvotix.lovebirds.fragment;

import android.Manifest;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class PermissionHelper {

    private static final String[] permissions =
            new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE};

    static void requestPhotoPermission(@NonNull EditProfileFragment target) {

        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), permissions)) {
            target.openPhotoPicker();
        } else {
            // Request code 1 is the only code that handlePermissionResult acts on.
            target.requestPermissions(permissions, 1);
        }
    }

    static void handlePermissionResult(@NonNull EditProfileFragment target, int requestCode, int[] results) {
        switch (requestCode) {
            case 1:
                // verifyPermissions needs every result granted. If it fails and no rationale
                // should be shown, Android usually treats the permission as not to be asked again,
                // so the settings dialog is shown instead.
                if (PermissionUtils.verifyPermissions(results)) {
                    target.openPhotoPicker();
                }else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
                    target.showSettingsDialog();
                }else {
                    target.showRationaleDialog();
                }
                break;
        }
    }
}
