/*
 * Handles errors for control panel requests. accept hands the throwable to ErrorDispatcher with
 * this handler, and onError shows the error info.
 */
package com.solvalio.live.control.panel;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ControlPanelErrorHandler implements OnError {

    /**
     * There is a single shared instance, because the constructor is private.
     */
    public final static ControlPanelErrorHandler INSTANCE = new ControlPanelErrorHandler();

    private ControlPanelErrorHandler() {
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatcher.dispatchError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        try {
            errorInfo.show();
        } catch (Throwable thrown) {
            // The cast to T is erased, so the original throwable, even a checked one, escapes
            // unwrapped; the return type only lets callers write throw.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
