/*
 * Button handler for ChatMessageFragment's clear-chat dialog. On confirm it empties the shown
 * message list, blanks and saves the contact's last message, and clears the stored history for the
 * peer's user id. Each step runs only when the fields it uses are non-null, so a partly set-up
 * fragment still closes the dialog.
 */
package com.solvotix.message.component;

import android.annotation.SuppressLint;

import com.solvotix.common.component.base.DialogBuilder;

class ConfirmDeleteChatListener implements DialogBuilder.OnButtonClickListener {
    final ChatMessageFragment owner;

    ConfirmDeleteChatListener(ChatMessageFragment owner) {
        this.owner = owner;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onConfirm(DialogBuilder dialogBuilder) {
        if (owner.messageAdapter != null && owner.messageList != null) {
            owner.messageList.clear();
            owner.messageAdapter.notifyDataSetChanged();
        }
        if (owner.contactInfo != null) {
            owner.contactInfo.setLastMessage("");
            // The chatManager may still be null here, so the stored contact is only updated when it exists.
            if (owner.chatManager != null) {
                owner.chatManager.updateContact(owner.contactInfo).subscribe();
            }
        }
        // Clearing history needs both the manager and the peer's user id.
        if (owner.chatManager != null && owner.targetUser != null) {
            owner.chatManager.clearChatHistory(owner.targetUser.getUserId());
        }
        dialogBuilder.dismissAllowingStateLoss();
    }

    @Override
    public void onCancel(DialogBuilder dialogBuilder) {
        dialogBuilder.dismissAllowingStateLoss();
    }
}
