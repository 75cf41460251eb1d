/*
 * Reacts to the clear-chat dialog buttons by working directly on the fragment's fields: the right
 * button empties the shown message list, blanks the contact's last message, clears the chat
 * history for the current user and closes the dialog; the left only closes it.
 */
package com.solvalio.live.chat;

import android.annotation.SuppressLint;

import com.solvotix.common.component.base.DialogBuilder;

class ClearChatDialogListener implements DialogBuilder.TwoButtonListener {

    final UserChatFragment fragment;

    ClearChatDialogListener(UserChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onRightClick(DialogBuilder dialog) {

        if (fragment.msgAdapter != null && fragment.msgList != null) {
            fragment.msgList.clear();
            fragment.msgAdapter.notifyDataSetChanged();
        }

        if (fragment.contactInfo != null) {
            fragment.contactInfo.setLastMessage("");
            // Subscribing starts the update; its result is ignored.
            fragment.chatHelper.updateContact(fragment.contactInfo)
                    .subscribe();
        }

        if (fragment.chatHelper != null && fragment.userInfo != null) {
            fragment.chatHelper.clearChatHistory(fragment.userInfo.getUserId());
        }
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onLeftClick(DialogBuilder dialog) {
        dialog.dismissAllowingStateLoss();
    }
}
