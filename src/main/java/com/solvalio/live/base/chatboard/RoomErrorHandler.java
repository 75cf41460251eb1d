package com.solvalio.live.base.chatboard;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

/**
 * Forwards send errors to the input dialog. Both accept overloads go through ErrorDispatcher,
 * which ends in onError.
 */
public final class RoomErrorHandler implements OnError {
    private final LiveChatInputDialog owner;

    public RoomErrorHandler(LiveChatInputDialog liveChatInputDialog) {
        this.owner = liveChatInputDialog;
    }

    public void accept(Object obj) throws Exception {
        ErrorDispatcher.acceptCast(this, obj);
    }

    public void accept(Throwable th) throws Exception {
        ErrorDispatcher.dispatchError(this, th);
    }

    public final void onError(ErrorInfo errorInfo) {
        try {
            this.owner.handleSendError(errorInfo);
        } catch (Throwable thrown) {
            // Lets an exception thrown by handleSendError escape onError unchanged, without a
            // throws clause or a wrapper.
            throw rethrow(thrown);
        }
    }

    // 不经包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased, so the same exception instance is thrown. The return type
        // exists only for the "throw" at the call site.
        throw (T) thrown;
    }
}
