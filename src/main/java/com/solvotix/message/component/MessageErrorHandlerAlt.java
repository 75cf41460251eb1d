package com.solvotix.message.component;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

/**
 * Same shape as MessageErrorHandler but routed to a different fragment handler; the two are not
 * interchangeable.
 */
public final class MessageErrorHandlerAlt implements OnError {

    public static final MessageErrorHandlerAlt INSTANCE = new MessageErrorHandlerAlt();

    private MessageErrorHandlerAlt() {

    }

    @Override
    public void accept(Object body) throws Exception {
        ErrorDispatcher.acceptCast(this, body);
    }

    @Override
    public void accept(Throwable t) throws Exception {
        ErrorDispatcher.dispatchError(this, t);
    }

    @Override
    public final void onError(ErrorInfo error) {
        // This accessor differs from the one in MessageErrorHandler, so each request must pick the
        // handler matching its failure path.
        ChatMessageFragment.access$5100(error);
    }
}
