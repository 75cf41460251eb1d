/*
 * Forwards each ErrorInfo from OnError to the owning fragment's onHangupError, keeping only the
 * fragment reference set at construction.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class TryAskedFailureHandler implements OnError {
  private final TryAskedVideochatFragment owner;

  public TryAskedFailureHandler(TryAskedVideochatFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onError(ErrorInfo info) throws Exception {
    owner.onHangupError(info);
  }
}
