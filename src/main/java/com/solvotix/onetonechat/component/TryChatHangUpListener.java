/*
 * Handles the two buttons of the try-chat caller's hang-up dialog. Confirming saves a call log
 * entry with both user ids and the session id, then hangs up the TryAskVideoChatFragment;
 * cancelling only closes the dialog.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.entity.User;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.logger.VideoChatLogInfo;
import com.solvotix.onetonechat.core.VideoChatLogHelper;

class TryChatHangUpListener implements DialogBuilder.OnButtonClickListener {
    final TryAskVideoChatFragment tryChatFragment;

    TryChatHangUpListener(TryAskVideoChatFragment tryChatFragment) {
        this.tryChatFragment = tryChatFragment;
    }

    @Override
    public void onConfirm(DialogBuilder dialog) {
        VideoChatLogHelper.saveLog(new VideoChatLogInfo().setTime(System.currentTimeMillis())
                .setCallUid(User.get().getUserId())
                .setAnswerUid(tryChatFragment.userInfo.getUserId())
                .setSessionID(tryChatFragment.sessionId)
                .setProcess("try caller hang up")
                .setInfo("试聊主叫：点击关闭按钮挂断"));
        FxLog.printLogD("testHangUp", "onSureClick");
        tryChatFragment.hangUp(true, 1);
        dialog.dismiss();
    }

    @Override
    public void onCancel(DialogBuilder dialog) {
        // dismissAllowingStateLoss lets cancel close the dialog even after the host's state has
        // been saved.
        dialog.dismissAllowingStateLoss();
    }
}
