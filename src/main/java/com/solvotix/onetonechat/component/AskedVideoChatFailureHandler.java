/*
 * Forwards each ErrorInfo received through OnError to the owning fragment's onHangupSendFailure,
 * keeping nothing but the fragment it reports to.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class AskedVideoChatFailureHandler implements OnError {
  private final AskedVideoChatFragment owner;

  public AskedVideoChatFailureHandler(AskedVideoChatFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onError(ErrorInfo info) throws Exception {
    owner.onHangupSendFailure(info);
  }
}
