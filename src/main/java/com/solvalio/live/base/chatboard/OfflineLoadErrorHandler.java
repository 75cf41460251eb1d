package com.solvalio.live.base.chatboard;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

/**
 * Bridges the HTTP error callback to the fragment. Both accept overloads go through
 * ErrorDispatcher, which ends in onError.
 */
public final class OfflineLoadErrorHandler implements OnError {
      private final LiveChatboardFragment owner;

      public OfflineLoadErrorHandler(LiveChatboardFragment liveChatboardFragment) {
            this.owner = liveChatboardFragment;
      }

      public void accept(Object obj) throws Exception {
            ErrorDispatcher.acceptCast(this, obj);
      }

      public void accept(Throwable th) throws Exception {
            ErrorDispatcher.dispatchError(this, th);
      }

      public final void onError(ErrorInfo errorInfo) {
            try {
                  this.owner.onOfflineLoadError(errorInfo);
            } catch (Throwable thrown) {
                  // onOfflineLoadError declares Exception. Rethrowing this way passes the same
                  // exception through onError without wrapping it.
                  throw rethrow(thrown);
            }
      }

      // 不经包装地重新抛出受检异常
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast is unchecked and erased, so the exception is not converted. The return type
            // only lets callers write "throw".
            throw (T) thrown;
      }
}
