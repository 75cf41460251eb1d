/*
 * Requests four permissions (phone state, coarse and fine location, external storage) for
 * LoginFragment under request code 4. It maps the outcome to one of three fragment callbacks. When
 * every permission is already held, requestPermissionsIfNeeded skips the system prompt and calls
 * onPermissionGranted directly. onRequestPermissionsResult must be fed from the fragment's own
 * override.
 */
package com.solvotix.lovebirds.fragment;

import android.Manifest;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class LoginPermissions {
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static void requestPermissionsIfNeeded(@NonNull LoginFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), PERMISSIONS)) {
            fragment.onPermissionGranted();
        } else {
            fragment.requestPermissions(PERMISSIONS, 4);
        }
    }

    static void onRequestPermissionsResult(@NonNull LoginFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode != 4) {
            return;
        }
        // verifyPermissions requires every result to be granted. If none of the permissions should
        // show a rationale, onPermissionDenied runs; otherwise onPermissionForbidden runs.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            fragment.onPermissionGranted();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, PERMISSIONS)) {
            fragment.onPermissionDenied();
        } else {
            fragment.onPermissionForbidden();
        }
    }
}
