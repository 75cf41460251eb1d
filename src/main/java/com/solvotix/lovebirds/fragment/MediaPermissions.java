/*
 * Gates the video-chat request on camera, microphone and storage permissions:
 * requestMediaPermissions starts the chat at once when all three are held and otherwise asks for
 * them, and onMediaPermissionsResult continues the chat or shows one of two dialogs.
 */
package com.solvotix.lovebirds.fragment;

import android.Manifest;
import android.content.Context;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class MediaPermissions {

    static void requestMediaPermissions(@NonNull UserCenterFragment fragmentRef) {
        Context context = fragmentRef.requireActivity();
        if (PermissionUtils.hasSelfPermissions(context, CAMERA_AUDIO_STORAGE_PERMISSIONS)) {
            fragmentRef.requestVideoChat();
        } else {
            // Request code 11 must match the check in onMediaPermissionsResult, which ignores any
            // other code.
            fragmentRef.requestPermissions(CAMERA_AUDIO_STORAGE_PERMISSIONS, 11);
        }
    }

    /**
     * Camera, microphone and storage permissions, requested together.
     */
    private static final String[] CAMERA_AUDIO_STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    static void onMediaPermissionsResult(@NonNull UserCenterFragment fragmentRef, int requestCode, int[] grantResults) {
        if (requestCode == 11) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                // All requested permissions are granted
                fragmentRef.requestVideoChat();
            } else {
                // At least one permission is denied by the user
                if (!PermissionUtils.shouldShowRequestPermissionRationale(fragmentRef, CAMERA_AUDIO_STORAGE_PERMISSIONS)) {
                    fragmentRef.showVideoChatPermissionDialog();
                } else {
                    // User did NOT check "Never ask again".
                    fragmentRef.showVideoChatDialog();
                }
            }
        }
    }
}
