/*
 * Handles the match dialog's buttons: confirm ends the owning fragment's video chat, and both
 * buttons then dismiss the dialog.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.base.DialogBuilder;

class MatchDialogListener implements DialogBuilder.OnButtonClickListener {

    final MaleMatchVideochatFragment owner;

    MatchDialogListener( MaleMatchVideochatFragment mmf )
    {
        owner = mmf;
    }

    @Override
    public void onConfirm(DialogBuilder dialogBuilder) {
        owner.endVideoChat();
        dialogBuilder.dismissAllowingStateLoss();
    }

    @Override
    public void onCancel(DialogBuilder dialogBuilder) {
        // Cancel only closes the dialog and leaves the video chat running.
        dialogBuilder.dismissAllowingStateLoss();
    }
}
