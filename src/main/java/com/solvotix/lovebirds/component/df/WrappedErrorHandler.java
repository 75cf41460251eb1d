/*
 * Binds a VideoChatStartDF so that a request failure goes to its showStartFailure with the
 * ErrorInfo unchanged; one handler is created per receiver instead of sharing a singleton.
 */
package com.solvotix.lovebirds.component.df;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class WrappedErrorHandler implements OnError {
    private final VideoChatStartDF receiver;

    public WrappedErrorHandler(VideoChatStartDF videoChatStartDF) {

        this.receiver = videoChatStartDF;
    }

    @Override
    public final void onError(ErrorInfo error) throws Exception {
        receiver.showStartFailure(error);
    }
}
