/*
 * Starts quick match only when camera, microphone and storage are all granted. Otherwise it
 * requests them with code 2 and routes the result to one of three owner calls.
 */
package com.solvotix.onetonechat.component;

import android.Manifest;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

/**
 * Checks and requests the camera, microphone and storage permissions needed before quick match
 * starts.
 */
final class CallPermissions {
  private static final String[] PERMISSIONS = {
      Manifest.permission.CAMERA,
      Manifest.permission.RECORD_AUDIO,
      Manifest.permission.WRITE_EXTERNAL_STORAGE};

  /**
   * If everything is already granted, matching goes ahead without a request prompt.
   */
  static void requestCallPermissions(@NonNull MaleMatchVideochatFragment owner) {
    if (PermissionUtils.hasSelfPermissions(owner.requireActivity(), PERMISSIONS)) {
      owner.checkAlertThenMatch();
    } else {
      owner.requestPermissions(PERMISSIONS, 2);
    }
  }

  static void onPermissionResult(@NonNull MaleMatchVideochatFragment owner, int requestCode, int[] grantResults) {
    // Results for other request codes are ignored.
    if (requestCode != 2) {
      return;
    }
    if (PermissionUtils.verifyPermissions(grantResults)) {
      owner.checkAlertThenMatch();
    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(owner, PERMISSIONS)) {
      owner.showFloatPermissionDialog();
    } else {
      owner.showEnableQuickPairDialog();
    }
  }
}
