/*
 * Shared error callback for Rx subscriptions: a thrown error goes to ErrorDispatcher along with
 * this handler, and onError shows any ErrorInfo it gets using the default display.
 */
package com.solvalio.live.contribution;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class DefaultErrorHandler implements OnError {


    /**
     * The only instance, since the constructor is private; pass it as the error argument of
     * subscribe.
     */
    public static final DefaultErrorHandler INSTANCE = new DefaultErrorHandler();

    private DefaultErrorHandler() {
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
