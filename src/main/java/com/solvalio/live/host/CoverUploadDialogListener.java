/*
 * Button handler for the dialog shown on upload error 10085: the right button opens the photo
 * picker and dismisses, the left button only dismisses.
 */
package com.solvalio.live.host;

import android.annotation.SuppressLint;

import com.solvotix.common.component.base.DialogBuilder;

class CoverUploadDialogListener implements DialogBuilder.TwoButtonListener {
   final LiveCoverFragment fragment;

   CoverUploadDialogListener(LiveCoverFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   @SuppressLint("CheckResult")
   public void onRightClick(DialogBuilder builder) {
      // The chosen photo comes back to the fragment's onActivityResult and is uploaded from there.
      this.fragment.openPhotoPicker();
      builder.dismissAllowingStateLoss();
   }

   @Override
   public void onLeftClick(DialogBuilder builder) {
      builder.dismissAllowingStateLoss();
   }
}
