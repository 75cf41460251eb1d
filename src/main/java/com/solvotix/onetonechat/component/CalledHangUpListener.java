/*
 * On confirm, writes a quick-match hang-up log with the incoming call's sender as caller and this
 * user as answerer. It then hangs up on the callee side and closes the dialog; cancel only closes
 * it.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.entity.User;
import com.solvotix.logger.VideoChatLogInfo;
import com.solvotix.onetonechat.core.VideoChatLogHelper;

/**
 * Confirm handler for the callee's hang-up dialog; logs with the incoming sender as caller, then
 * hangs up as callee.
 */
class CalledHangUpListener implements DialogBuilder.OnDialogButtonListener {

  /**
   * The callee screen whose call info and session id feed the log.
   */
  final MatchNewAskedVideochatFragment owner;

  CalledHangUpListener(MatchNewAskedVideochatFragment fxyVideoChatFragment) {
    this.owner = fxyVideoChatFragment;
  }

  @Override
  public void onConfirm(DialogBuilder dialog) {
    VideoChatLogHelper.saveLog(
        new VideoChatLogInfo().setTime(System.currentTimeMillis())
            .setCallUid(owner.avInfo.getFromId())
            .setAnswerUid(User.get().getUserId())
            .setSessionID(owner.sessionId)
            .setProcess("match called hungup").setInfo("速配被叫：点击结束本次通话，挂断")
    );
    // The 2 marks the callee side, matching the trial-call callee listener.
    owner.hangUp(true,2);
    dialog.dismiss();
  }

  @Override
  public void onCancel(DialogBuilder dialog) {
    // Cancel leaves the call running.
    dialog.dismissAllowingStateLoss();
  }
}
