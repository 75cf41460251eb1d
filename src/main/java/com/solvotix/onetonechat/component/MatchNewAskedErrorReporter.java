/*
 * Reports each failure received through OnError to the owning fragment's onSdkReadyFailure; its
 * single field is the fragment passed in.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class MatchNewAskedErrorReporter implements OnError {
  private final MatchNewAskedVideochatFragment owner;

  public MatchNewAskedErrorReporter(MatchNewAskedVideochatFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onError(ErrorInfo info) throws Exception {
    owner.onSdkReadyFailure(info);
  }
}
