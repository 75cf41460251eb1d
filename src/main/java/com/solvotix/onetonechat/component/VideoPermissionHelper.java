/*
 * Gates accepting a call on camera, microphone and storage-write permission. If all are held,
 * acceptCall runs at once; otherwise they are requested with code 1, and only results carrying
 * that code are handled.
 */
package com.solvotix.onetonechat.component;

import android.Manifest;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class VideoPermissionHelper {
  private static final String[] PERMISSIONS = {

      Manifest.permission.CAMERA,

      Manifest.permission.RECORD_AUDIO,

      Manifest.permission.WRITE_EXTERNAL_STORAGE};

  static void requestVideoPermissions(@NonNull AskedVideoChatFragment owner) {
    if (PermissionUtils.hasSelfPermissions(owner.requireActivity(), PERMISSIONS)) {
      owner.acceptCall();
    } else {
      owner.requestPermissions(PERMISSIONS, 1);
    }
  }

  static void handlePermissionResult(@NonNull AskedVideoChatFragment owner,
      int requestCode, int[] grantResults) {
    if (requestCode != 1) {
      return;
    }
    if (PermissionUtils.verifyPermissions(grantResults)) {
      owner.acceptCall();
    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(owner, PERMISSIONS)) {
      owner.showCameraRationale();
    } else {
      owner.requestCameraPermission();
    }
  }
}
