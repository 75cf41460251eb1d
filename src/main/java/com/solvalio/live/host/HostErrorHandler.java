/*
 * Adapts the HTTP layer's OnError callback to the cover page. Every ErrorInfo goes unchanged to
 * LiveCoverFragment.onUploadError, and any exception thrown there propagates out of onError.
 */
package com.solvalio.live.host;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

/**
 * Forwards a start-live error to LiveCoverFragment.onUploadError, which asks for another cover on
 * 10067 and for a first cover on 10085.
 */
public final class HostErrorHandler implements OnError {
    private final LiveCoverFragment owner;

    public HostErrorHandler(LiveCoverFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(ErrorInfo info) throws Exception {
        owner.onUploadError(info);
    }
}
