/*
 * Button handler for SystemMsgFragment's clear-all dialog. On confirm it asks the view model to
 * clear messages. Only when that reports true does it empty the fragment's list, refresh the
 * adapter and set the refreshing flag to false. Either button dismisses the dialog without waiting
 * for the result.
 */
package com.solvotix.message.component;

import android.annotation.SuppressLint;

import com.solvotix.common.component.base.DialogBuilder;

class ClearNotificationsListener implements DialogBuilder.OnButtonClickListener {
    final SystemMsgFragment owner;

    ClearNotificationsListener(SystemMsgFragment owner) {
        this.owner = owner;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onConfirm(DialogBuilder dialogBuilder) {
        owner.viewModel.clearMessages().subscribe(aBoolean -> {
            if (aBoolean) {
                owner.messages.clear();
                owner.adapter.notifyDataSetChanged();
                owner.binding.setRefreshing(false);
            }
        });
        dialogBuilder.dismissAllowingStateLoss();
    }

    @Override
    public void onCancel(DialogBuilder dialogBuilder) {
        dialogBuilder.dismissAllowingStateLoss();
    }
}
