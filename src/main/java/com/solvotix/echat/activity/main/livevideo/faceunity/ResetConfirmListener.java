/*
 * Button handler for the reset confirmation of BeautyDialogFragment: confirming zeroes every item
 * on the group 2 page and re-syncs that group's slider from currentEntity, and either button
 * dismisses the dialog.
 */
package com.solvotix.echat.activity.main.livevideo.faceunity;

import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.echat.activity.main.livevideo.faceunity.fragment.BeautyListFragment;

class ResetConfirmListener implements DialogBuilder.OnDialogButtonListener {

    final BeautyDialogFragment owner;

    ResetConfirmListener(BeautyDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(DialogBuilder builder) {
        BeautyListFragment fragment = (BeautyListFragment) owner.pagerAdapter.getItem
                (1);
        fragment.resetValues();

        if (owner.currentEntity != null) {
            // A programmatic setProgress, so onProgressChanged ignores it and StManager isn't
            // written again.
            owner.binding.adjustThird.seekBar.setProgress
                    (owner.currentEntity.reserveMapData(owner.currentEntity.getCurrentValue()));
        }
        builder.dismiss();
    }

    @Override
    public void onCancel(DialogBuilder builder) {
        builder.dismiss();
    }
}
