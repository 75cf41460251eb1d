package com.solvotix.message.component;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

/**
 * Singleton error callback that shows every error of a chat request; the private constructor keeps
 * INSTANCE the only instance.
 */
public final class MessageErrorHandler implements OnError {

    public static final MessageErrorHandler INSTANCE = new MessageErrorHandler();

    private MessageErrorHandler() {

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
        error.show();
    }
}
