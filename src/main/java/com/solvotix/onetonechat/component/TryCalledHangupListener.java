/*
 * Handles the buttons of a hang-up confirmation dialog on the called side. Confirm first saves a
 * log entry naming the caller from the fragment's eventAvInfo, the current user as answerer and
 * the fragment's sessionId, then calls hangUp(true, 2) and dismisses the dialog. Cancel only
 * dismisses, using dismissAllowingStateLoss.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.entity.User;
import com.solvotix.logger.VideoChatLogInfo;
import com.solvotix.onetonechat.core.VideoChatLogHelper;

class TryCalledHangupListener implements DialogBuilder.OnDialogButtonListener {

  final TryAskedVideochatFragment owner;

  TryCalledHangupListener(TryAskedVideochatFragment fxyVideoChatFragment) {
    this.owner = fxyVideoChatFragment;
  }

  @Override
  public void onConfirm(DialogBuilder dialog) {
    VideoChatLogHelper.saveLog(
        new VideoChatLogInfo().setTime(System.currentTimeMillis())
            .setCallUid(owner.eventAvInfo.getFromId())
            .setAnswerUid(User.get().getUserId())
            .setSessionID(owner.sessionId)
            .setProcess("try called hungup").setInfo("试聊被叫：点击结束本次通话，挂断")
    );
    owner.hangUp(true,2);
    dialog.dismiss();
  }

  @Override
  public void onCancel(DialogBuilder dialog) {
    dialog.dismissAllowingStateLoss();
  }
}
