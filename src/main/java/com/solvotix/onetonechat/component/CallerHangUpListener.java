/*
 * On confirm, logs a quick-match caller hang-up with this user as caller and the peer as answerer.
 * It then hangs up on the caller side and closes the dialog.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.entity.User;
import com.solvotix.logger.VideoChatLogInfo;
import com.solvotix.onetonechat.core.VideoChatLogHelper;

/**
 * Confirm handler for the caller's hang-up dialog; logs the action with this user as caller, then
 * hangs up.
 */
class CallerHangUpListener implements DialogBuilder.OnDialogButtonListener {

  /**
   * The caller screen; its userInfo is the peer being called.
   */
  final MatchAskVideoChatFragment owner;

  CallerHangUpListener(MatchAskVideoChatFragment fxyVideoChatFragment) {
    this.owner = fxyVideoChatFragment;
  }

  @Override
  public void onConfirm(DialogBuilder dialog) {
    // The current user is the caller here, so the answerer id comes from the peer's user info.
    VideoChatLogHelper.saveLog(
        new VideoChatLogInfo().setTime(System.currentTimeMillis())
            .setCallUid(User.get().getUserId())
            .setAnswerUid(owner.userInfo.getUserId())
            .setSessionID(owner.sessionId)
            .setProcess("match caller hang up").setInfo("速配主叫：点击关闭挂断")
    );
    // The 1 marks the caller side; the callee listeners pass 2.
    owner.hangUp(true,1);
    // The dialog closes only after the log and the hang-up have run.
    dialog.dismiss();
  }

  @Override
  public void onCancel(DialogBuilder dialog) {
    // Dismissing is all cancel does; the call goes on.
    dialog.dismissAllowingStateLoss();
  }
}
