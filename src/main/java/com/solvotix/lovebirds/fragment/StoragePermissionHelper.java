/*
 * Permission gate for RechargeFragment's customer service link. checkLazyLoad runs only once
 * camera and external storage write permission are both granted.
 */
package com.solvotix.lovebirds.fragment;

import android.Manifest;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class StoragePermissionHelper {

    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    static void ensurePermissionsThenRun(@NonNull RechargeFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), PERMISSIONS)) {
            fragment.checkLazyLoad();
        } else {
            // The result returns through RechargeFragment.onRequestPermissionsResult into
            // onPermissionResult, matched by request code 10.
            fragment.requestPermissions(PERMISSIONS, 10);
        }
    }

    static void onPermissionResult(@NonNull RechargeFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 10) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.checkLazyLoad();
            } else {
                // After a denial, a false result here means the system will not show its own
                // request dialog again. In that case showServiceCallDialog is used instead of
                // showServiceDialog.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, PERMISSIONS)) {
                    fragment.showServiceCallDialog();
                } else {
                    fragment.showServiceDialog();
                }
            }
        }
    }
}
