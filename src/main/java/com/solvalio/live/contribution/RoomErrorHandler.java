/*
 * Shared error callback for Rx subscriptions: a thrown error is passed to ErrorDispatcher with
 * this handler, and onError shows any received ErrorInfo with its default display.
 */
package com.solvalio.live.contribution;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class RoomErrorHandler implements OnError {


    /**
     * The only instance, because the constructor is private; hand it to subscribe as the error
     * callback.
     */
    public static final RoomErrorHandler INSTANCE = new RoomErrorHandler();

    private RoomErrorHandler() {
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
