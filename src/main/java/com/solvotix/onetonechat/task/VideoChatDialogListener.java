/*
 * Holds the parameters of a pending video call and acts on the user's choice in a confirmation
 * dialog. Confirm dismisses the dialog, then starts the call request through
 * VideoChatRxHttpTask.videoChatHttpRequest with the stored activity, session id, call type, source
 * type and flags. Cancel only dismisses the dialog.
 */
package com.solvotix.onetonechat.task;

import androidx.fragment.app.FragmentActivity;

import com.solvotix.common.component.base.DialogBuilder;

final class VideoChatDialogListener implements DialogBuilder.OnDialogClickListener {
    final FragmentActivity activity;
    final long sessionId;
    final int callType;
    final int sourceType;
    final int flags;

    VideoChatDialogListener(FragmentActivity activity, long sessionId, int callType, int sourceType, int flags) {
        this.activity = activity;
        this.sessionId = sessionId;
        this.callType = callType;
        this.sourceType = sourceType;
        this.flags = flags;
    }

    @Override
    public void onConfirm(DialogBuilder dialogBuilder) {
        dialogBuilder.dismissAllowingStateLoss();
        VideoChatRxHttpTask.videoChatHttpRequest(this.activity, this.sessionId, this.callType, this.sourceType,
                this.flags);
    }

    @Override
    public void onCancel(DialogBuilder dialogBuilder) {
        dialogBuilder.dismissAllowingStateLoss();
    }
}
