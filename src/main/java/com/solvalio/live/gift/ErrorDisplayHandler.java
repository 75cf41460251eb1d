/*
 * Shows request errors to the user. A single shared, stateless instance is passed as the error
 * consumer of RxJava subscriptions.
 */
package com.solvalio.live.gift;

import androidx.annotation.NonNull;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ErrorDisplayHandler implements OnError{

    public static final ErrorDisplayHandler INSTANCE = new ErrorDisplayHandler();

    private ErrorDisplayHandler() {
    }

    @Override
    public void accept(Throwable t) throws Exception {
        // Passes the throwable together with this handler to ErrorDispatcher.
        ErrorDispatcher.dispatchError(this,t);
    }

    @Override
    public final void onError(@NonNull ErrorInfo e) throws Exception {
        e.show();
    }
}
