/*
 * Shared stateless OnError that passes every error to ErrorInfo.show; the private constructor
 * leaves INSTANCE as the only instance.
 */
package com.solvalio.live.chat;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ErrorDialogHandler implements OnError {

    public static final ErrorDialogHandler INSTANCE = new ErrorDialogHandler();

    private ErrorDialogHandler() {
    }

    @Override
    public final void onError(ErrorInfo error) {
        error.show();
    }
}
