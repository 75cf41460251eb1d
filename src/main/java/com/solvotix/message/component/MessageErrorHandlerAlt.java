/*
 * Stateless singleton error handler for chat requests: both accept overloads hand their input to
 * ErrorDispatcher along with this handler, and onError shows the resulting ErrorInfo.
 */
package com.solvotix.message.component;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

/**
 * Same shape as MessageErrorHandler: shows the error of a chat request.
 */
public final class MessageErrorHandlerAlt implements OnError {

    /**
     * The only instance; the private constructor blocks any other.
     */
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
        error.show();
    }
}
