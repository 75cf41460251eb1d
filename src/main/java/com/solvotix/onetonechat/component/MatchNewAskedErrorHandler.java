/*
 * Passes each OnError failure on to the owning fragment's onSdkReadyError, holding only the final
 * fragment reference given at construction.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class MatchNewAskedErrorHandler implements OnError {
  private final MatchNewAskedVideochatFragment owner;

  public MatchNewAskedErrorHandler(MatchNewAskedVideochatFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onError(ErrorInfo info) throws Exception {
    owner.onSdkReadyError(info);
  }
}
