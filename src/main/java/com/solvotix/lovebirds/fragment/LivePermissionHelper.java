/*
 * Runs the permission step before a live stream can start from MainFragment. If camera, microphone
 * and storage are all granted it starts the stream at once; otherwise it asks for them and, on the
 * result, either starts the stream or shows a rationale or settings prompt.
 */
package com.solvotix.lovebirds.fragment;

import android.Manifest;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class LivePermissionHelper {

    private static final String[] livePermissions = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    };

    static void requestLivePermissions(@NonNull MainFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), livePermissions)) {
            target.startLiveStream();
        } else {
            // Request code 6 must match the check in onPermissionResult, which ignores any other
            // code.
            target.requestPermissions(livePermissions, 6);
        }
    }

    static void onPermissionResult(@NonNull MainFragment target, int requestCode, int[] grantResults) {
        if (requestCode == 6) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.startLiveStream();
            } else {
                // No rationale after a denial means the system will not prompt again, so the
                // settings prompt is shown instead.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, livePermissions)) {
                    target.showPermissionDenied();
                } else {
                    target.showCameraRationale();
                }
            }
        }
    }
}
