/*
 * Buttons of the owner's dialog that confirms switching the subscription off. Confirm asks the
 * owner to request status false. Cancel clears the owner's skipSubscribeCallback flag and turns
 * the switch back on.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.base.DialogBuilder;

class ConfirmDialogListener implements DialogBuilder.OnButtonClickListener {
    final SettingFragment owner;

    ConfirmDialogListener(SettingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(DialogBuilder dialogBuilder) {
        owner.requestSubscribeStatus(false);
        dialogBuilder.dismiss();
    }

    @Override
    public void onCancel(DialogBuilder dialogBuilder) {
        // The flag is cleared before setChecked(true), so code that checks it during the switch
        // change sees it already false.
        owner.skipSubscribeCallback = false;
        owner.binding.subscribeSwitch.setChecked(true);
        dialogBuilder.dismiss();
    }
}
