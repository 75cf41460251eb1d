/*
 * Forwards each ErrorInfo from OnError to the owning fragment's onRoomInfoFailed, keeping only the
 * fragment reference set at construction.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class TryAskErrorHandler implements OnError {
  private final TryAskVideoChatFragment owner;

  public TryAskErrorHandler(TryAskVideoChatFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onError(ErrorInfo info) throws Exception {
    owner.onRoomInfoFailed(info);
  }
}
