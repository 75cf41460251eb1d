/*
 * A single stateless OnError, exposed as INSTANCE behind a private constructor, that sends every
 * failure to the fragment's static showUserInfoError without holding a fragment.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class MatchNewAskedSharedErrorHandler implements OnError {
  public static final MatchNewAskedSharedErrorHandler INSTANCE = new MatchNewAskedSharedErrorHandler();

  private MatchNewAskedSharedErrorHandler() {}

  @Override
  public final void onError(ErrorInfo info) throws Exception {
    MatchNewAskedVideochatFragment.showUserInfoError(info);
  }
}
