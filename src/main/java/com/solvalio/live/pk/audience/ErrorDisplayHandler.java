/*
 * Shared, stateless error callback that shows every request error through ErrorInfo.show() with no
 * message argument.
 */
package com.solvalio.live.pk.audience;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ErrorDisplayHandler implements OnError {

    public static final ErrorDisplayHandler INSTANCE = new ErrorDisplayHandler();

    private ErrorDisplayHandler() {}

    @Override
    public void onError(ErrorInfo errorInfo) throws Exception {
        errorInfo.show();
    }
}
