/*
 * Forwards each ErrorInfo from OnError to the owning fragment's onRoomInfoError, keeping only the
 * fragment reference set at construction.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class TryAskedErrorReporter implements OnError {
  private final TryAskedVideochatFragment owner;

  public TryAskedErrorReporter(TryAskedVideochatFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onError(ErrorInfo info) throws Exception {
    owner.onRoomInfoError(info);
  }
}
