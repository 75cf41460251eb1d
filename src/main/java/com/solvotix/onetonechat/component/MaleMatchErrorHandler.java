/*
 * Forwards each ErrorInfo from the OnError callback to the match fragment's onRequestError,
 * holding only a final reference to that fragment.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class MaleMatchErrorHandler implements OnError {
  private final MaleMatchVideochatFragment owner;

  public MaleMatchErrorHandler(MaleMatchVideochatFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onError(ErrorInfo info) throws Exception {
    owner.onRequestError(info);
  }
}
