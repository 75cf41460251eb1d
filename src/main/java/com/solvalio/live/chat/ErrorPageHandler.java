/*
 * Singleton OnError reached through INSTANCE; each error it receives is handed to ErrorInfo.show
 * with no other handling.
 */
package com.solvalio.live.chat;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ErrorPageHandler implements OnError {

    public static final ErrorPageHandler INSTANCE = new ErrorPageHandler();

    private ErrorPageHandler() {
    }

    @Override
    public final void onError(ErrorInfo error) {
        error.show();
    }
}
