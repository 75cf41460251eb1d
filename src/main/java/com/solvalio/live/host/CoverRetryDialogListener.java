/*
 * Button handler for the dialog shown on upload error 10067: the right button reopens the photo
 * picker and dismisses, the left button only dismisses.
 */
package com.solvalio.live.host;

import android.annotation.SuppressLint;

import com.solvotix.common.component.base.DialogBuilder;

class CoverRetryDialogListener implements DialogBuilder.TwoButtonListener {
   final LiveCoverFragment fragment;

   CoverRetryDialogListener(LiveCoverFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   @SuppressLint("CheckResult")
   public void onRightClick(DialogBuilder builder) {
      // The picker result returns to the fragment's onActivityResult, which starts a new upload.
      this.fragment.openPhotoPicker();
      builder.dismissAllowingStateLoss();
   }

   @Override
   public void onLeftClick(DialogBuilder builder) {
      builder.dismissAllowingStateLoss();
   }
}
