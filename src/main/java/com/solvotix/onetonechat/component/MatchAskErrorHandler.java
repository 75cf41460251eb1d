/*
 * Hands every ErrorInfo received through OnError to the owning fragment's onSdkReadyFailure;
 * nothing besides the fragment reference is stored.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class MatchAskErrorHandler implements OnError {
  private final MatchAskVideoChatFragment owner;

  public MatchAskErrorHandler(MatchAskVideoChatFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onError(ErrorInfo info) throws Exception {
    owner.onSdkReadyFailure(info);
  }
}
