/*
 * Singleton OnError callback that shows a failed request's ErrorInfo; the private constructor
 * leaves INSTANCE as the shared instance.
 */
package com.solvalio.live.pk.dialog;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ErrorDisplayer implements OnError {

    public static final ErrorDisplayer INSTANCE = new ErrorDisplayer();

    private ErrorDisplayer() {
    }

    @Override
    public final void onError(ErrorInfo info) throws Exception {
        info.show();
    }
}
