/*
 * Error callback that forwards each request error to the PkAudienceManager given at construction,
 * through that manager's onLoadError method.
 */
package com.solvalio.live.pk.audience;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class TaskErrorHandler implements OnError {

    private final PkAudienceManager handler;

    public TaskErrorHandler(PkAudienceManager handler) {
        this.handler = handler;
    }

    @Override
    public void onError(ErrorInfo errorInfo) throws Exception {
        handler.onLoadError(errorInfo);
    }
}
