/*
 * Forwards each ErrorInfo from OnError to the owning fragment's onErrorFinish, keeping only the
 * fragment reference set at construction.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class TryAskedErrorHandler implements OnError {
  private final TryAskedVideochatFragment owner;

  public TryAskedErrorHandler(TryAskedVideochatFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onError(ErrorInfo info) throws Exception {
    owner.onErrorFinish(info);
  }
}
