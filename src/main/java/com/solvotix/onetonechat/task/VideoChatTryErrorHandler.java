/*
 * Error handler for the trial-chat chain. A non-null callback hears the failure first. Code 10086
 * then shows a two-button dialog with the server message, whose buttons go to
 * VideoChatDialogListener, and code 10087 shows RechargeTipDialog with that message. Other codes
 * use the error's default show.
 */
package com.solvotix.onetonechat.task;

import androidx.fragment.app.FragmentActivity;

import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.base.callback.ResultCallback2;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.onetonechat.component.dialog.RechargeTipDialog;

public final class VideoChatTryErrorHandler implements OnError {
    private final ResultCallback2 callback;
    private final FragmentActivity activity;
    private final long userId;
    private final int type;
    private final int callType;
    private final int scene;

    /**
     * Keeps the call parameters under new names (notifyMode as type, sceneType as callType,
     * function as scene) and hands them unchanged to VideoChatDialogListener.
     */
    public VideoChatTryErrorHandler(ResultCallback2 callback, FragmentActivity activity, long uid, int notifyMode, int sceneType, int function) {
        this.callback = callback;
        this.activity = activity;
        this.userId = uid;
        this.type = notifyMode;
        this.callType = sceneType;
        this.scene = function;
    }

    @Override  // com.solvotix.common.component.rxhttp.OnError
    public final void onError(ErrorInfo errorInfo) throws Exception {
        if(callback != null)
            callback.onFailure(errorInfo);
        if (errorInfo.getErrorCode() == 10086) {
            // Non-cancelable, so the user must pick a button.
            DialogBuilder.create(2)
                    .cancelable(false)
                    .setContent(errorInfo.getErrorMsg())
                    .setConfirmText("确定")
                    .setCancelText("取消")
                    .setOnButtonClickListener(new VideoChatDialogListener(activity, userId, type, callType, scene))
                    .show(activity.getSupportFragmentManager());
        } else if (errorInfo.getErrorCode() == 10087) {
            RechargeTipDialog.show(activity, errorInfo.getErrorMsg());
        } else {
            errorInfo.show();
        }
    }
}
