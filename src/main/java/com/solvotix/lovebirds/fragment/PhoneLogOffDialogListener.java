/*
 * Handles the cancel-logoff dialog opened for PhoneLoginFragment. Confirm sends the account id and
 * token captured at construction to HttpWrapper.AccountCancelLogOff and then dismisses the dialog.
 * Cancel only dismisses it, leaving the logoff request in place.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.lovebirds.HttpWrapper;

class PhoneLogOffDialogListener implements DialogBuilder.OnButtonClickListener {
    final int accountId;
    final PhoneLoginFragment fragment;
    final String token;

    PhoneLogOffDialogListener(PhoneLoginFragment fragment, int accountId, String token) {
        this.fragment = fragment;
        this.accountId = accountId;
        this.token = token;
    }

    @Override
    public void onConfirm(DialogBuilder customDialogFragment) {
        HttpWrapper.AccountCancelLogOff(accountId, token);
        customDialogFragment.dismiss();
    }

    @Override
    public void onCancel(DialogBuilder customDialogFragment) {
        customDialogFragment.dismiss();
    }
}
