/*
 * Shared, stateless error callback for requests whose failures are not shown: it reads the error
 * code, ignores it and returns.
 */
package com.solvalio.live.pk.audience;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class SilentErrorHandler implements OnError {

    public static final SilentErrorHandler INSTANCE = new SilentErrorHandler();

    private SilentErrorHandler() {}

    @Override
    public void onError(ErrorInfo errorInfo) throws Exception {
        errorInfo.getErrorCode();
    }
}
