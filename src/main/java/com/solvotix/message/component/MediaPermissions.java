/*
 * Gates ChatMessageFragment's photo picker and video chat behind runtime permissions. Each request
 * method runs its action at once when every listed permission is held. Otherwise it asks through
 * the fragment with request code 0 (camera and read storage) or 1 (camera, audio and write
 * storage). The fragment must forward its permission result here with the same code. A grant runs
 * the action, and a denial picks a dialog by whether a rationale should be shown.
 */
package com.solvotix.message.component;

import android.Manifest;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class MediaPermissions {
    private static final String[] cameraStoragePermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private static final String[] cameraAudioStoragePermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    static void requestCameraStorage(@NonNull ChatMessageFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), cameraStoragePermissions)) {
            target.openPhotoPicker();
        } else {
            target.requestPermissions(cameraStoragePermissions, 0);
        }

    }

    static void requestCameraAudioStorage(@NonNull ChatMessageFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), cameraAudioStoragePermissions)) {
            target.invokeVideoChatRequest();
        } else {
            target.requestPermissions(cameraAudioStoragePermissions, 1);
        }
    }

    static void onPermissionsResult(@NonNull ChatMessageFragment target, int requestCode, int[] grantResults) {
        // Request codes other than 0 and 1 are ignored.
        switch (requestCode) {
            case 0:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openPhotoPicker();
                } else {
                    // After a denial, no rationale means the system will no longer ask the user,
                    // so showMicrophoneDialog is shown; otherwise checkLazyLoad runs.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, cameraStoragePermissions)) {
                        target.showMicrophoneDialog();
                    } else {
                        target.checkLazyLoad();
                    }

                }
                break;
            case 1:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.invokeVideoChatRequest();
                } else {
                    // Same split for video chat: the permission dialog when asking again is
                    // blocked, showVideoChatDialog otherwise.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, cameraAudioStoragePermissions)) {
                        target.showVideoChatPermissionDialog();
                    } else {
                        target.showVideoChatDialog();
                    }
                }
                break;
        }
    }
}
