/*
 * Button handler for the upload prompt that bindCover opens when there is no cover: the right
 * button opens the fragment's photo picker and dismisses, the left button only dismisses.
 */
package com.solvalio.live.host;

import android.annotation.SuppressLint;

import com.solvotix.common.component.base.DialogBuilder;

class CoverPickDialogListener implements DialogBuilder.TwoButtonListener {
   final LiveCoverFragment fragment;

   CoverPickDialogListener(LiveCoverFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   @SuppressLint("CheckResult")
   public void onRightClick(DialogBuilder builder) {
      // The picked photo comes back to the fragment's onActivityResult under request code 256.
      this.fragment.openPhotoPicker();
      builder.dismissAllowingStateLoss();
   }

   @Override
   public void onLeftClick(DialogBuilder builder) {
      builder.dismissAllowingStateLoss();
   }
}
