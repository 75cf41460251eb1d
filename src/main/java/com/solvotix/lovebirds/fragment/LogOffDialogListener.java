/*
 * Handles the cancel-logoff dialog built in LoginFragment.showCancelLogOffDialog. Confirm sends
 * the captured account id and token to HttpWrapper.AccountCancelLogOff and then closes the dialog,
 * while cancel only closes it. The token is captured here because the app-wide token is cleared
 * before the dialog shows.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.lovebirds.HttpWrapper;

class LogOffDialogListener implements DialogBuilder.OnButtonClickListener {
    final int accountId;
    final LoginFragment fragment;
    final String token;

    LogOffDialogListener(LoginFragment fragment, int accountId, String token) {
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
