/*
 * Shared error callback for Rx subscriptions: a thrown error is handed to ErrorDispatcher together
 * with this handler, and onError shows any ErrorInfo it receives with its default display.
 */
package com.solvalio.live.contribution;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class CloseErrorHandler implements OnError {


    /**
     * The only instance, because the constructor is private; callers pass it directly as a
     * subscribe error argument.
     */
    public static final CloseErrorHandler INSTANCE = new CloseErrorHandler();

    private CloseErrorHandler() {
    }

    @Override
    public void accept(Object object) throws Exception {
       ErrorDispatcher.acceptCast(this, object);
    }

    @Override
    public final void onError(ErrorInfo error) {
        error.show();
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatcher.dispatchError(this, throwable);
    }
}
