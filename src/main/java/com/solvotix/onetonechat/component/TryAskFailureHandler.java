/*
 * Forwards each ErrorInfo from OnError to the owning fragment's onHangUpFailed, keeping only the
 * fragment reference set at construction.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class TryAskFailureHandler implements OnError {
  private final TryAskVideoChatFragment owner;

  public TryAskFailureHandler(TryAskVideoChatFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onError(ErrorInfo info) throws Exception {
    owner.onHangUpFailed(info);
  }
}
