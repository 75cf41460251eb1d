/*
 * Requests the runtime permissions that MeFragment needs and sends the outcome back to it. When
 * the permissions are already held, the check methods run the action directly. Otherwise they
 * request the permissions under code 7 (customer service) or 8 (cover upload), and MeFragment
 * passes the system's answer to onPermissionResult. A grant runs the action. A refusal opens the
 * denied dialog if the system will no longer prompt, or the rationale dialog otherwise, whose
 * button starts the check again. Any other request code is ignored.
 */
package com.solvotix.lovebirds.fragment;

import android.Manifest;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

/**
 * Helper class for MeFragment permission handling.
 */
final class MePermissionHelper {

  /**
   * Customer service needs camera access and write access to storage.
   */
  private static final String[] CAMERA_STORAGE_PERMISSIONS = {
    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
  };
  /**
   * Cover upload needs camera access and read access to storage.
   */
  private static final String[] CAMERA_READ_PERMISSIONS = {
    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
  };

  /**
   * Handle camera/storage permission for customer service.
   */
  static void checkCameraStoragePermission(@NonNull MeFragment fragment) {
    if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), CAMERA_STORAGE_PERMISSIONS)) {
      fragment.checkLazyLoad();
    } else {
      // The answer arrives through MeFragment.onRequestPermissionsResult under code 7.
      fragment.requestPermissions(CAMERA_STORAGE_PERMISSIONS, 7);
    }
  }

  /**
   * Handle camera/read permission for cover upload.
   */
  static void checkCameraReadPermission(@NonNull MeFragment fragment) {
    if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), CAMERA_READ_PERMISSIONS)) {
      fragment.openUploadCover();
    } else {
      fragment.requestPermissions(CAMERA_READ_PERMISSIONS, 8);
    }
  }

  /**
   * Handle permission result for MeFragment.
   */
  static void onPermissionResult(@NonNull MeFragment fragment, int requestCode, int[] grantResults) {
    if (requestCode == 7) {
      // verifyPermissions requires every result to be granted, so a partial grant counts as a
      // refusal.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        fragment.checkLazyLoad();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, CAMERA_STORAGE_PERMISSIONS)) {
        fragment.showPermissionDeniedDialog();
      } else {
        fragment.showCustomerServiceDialog();
      }
    } else if (requestCode == 8) {
      if (PermissionUtils.verifyPermissions(grantResults)) {
        fragment.openUploadCover();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, CAMERA_READ_PERMISSIONS)) {
        fragment.showAvatarPermissionDeniedDialog();
      } else {
        fragment.showAvatarPermissionDialog();
      }
    }
  }
}
