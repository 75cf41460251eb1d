/*
 * Single shared OnError, INSTANCE, that shows each received error through ErrorInfo.show; it keeps
 * no state between calls.
 */
package com.solvalio.live.chat;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

/**
 * 错误提示
 */
public final class ToastErrorHandler implements OnError {

    public static final ToastErrorHandler INSTANCE = new ToastErrorHandler();

    private ToastErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo error) {
        error.show();
    }
}
