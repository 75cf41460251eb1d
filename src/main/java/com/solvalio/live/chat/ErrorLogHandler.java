/*
 * Stateless OnError singleton, reached through INSTANCE, whose onError just calls show on the
 * ErrorInfo it is given.
 */
package com.solvalio.live.chat;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ErrorLogHandler implements OnError {

    public static final ErrorLogHandler INSTANCE = new ErrorLogHandler();
    
    private ErrorLogHandler() {
    }

    @Override
    public final void onError(ErrorInfo error) {
        error.show();
    }
}
