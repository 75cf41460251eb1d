/*
 * Routes each ErrorInfo delivered through OnError to the target fragment's onRoomInfoFailure,
 * storing nothing but the fragment it was built with.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class MatchNewAskedFailureHandler implements OnError {
  private final MatchNewAskedVideochatFragment target;

  public MatchNewAskedFailureHandler(MatchNewAskedVideochatFragment target) {
    this.target = target;
  }

  @Override
  public final void onError(ErrorInfo info) throws Exception {
    target.onRoomInfoFailure(info);
  }
}
