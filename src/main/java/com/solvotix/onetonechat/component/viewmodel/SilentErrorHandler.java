/*
 * Shared stateless OnError that discards every error, used as the failure callback where a failed
 * request should leave the screen unchanged.
 */
package com.solvotix.onetonechat.component.viewmodel;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class SilentErrorHandler implements OnError {
    /**
     * The private constructor makes this the only instance.
     */
    public static final SilentErrorHandler INSTANCE = new SilentErrorHandler();

    private SilentErrorHandler() {
    }

    // Errors are ignored on purpose.
    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
    }
}
