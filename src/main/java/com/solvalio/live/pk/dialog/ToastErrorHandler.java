/*
 * A shared, stateless error callback that only shows the error in its default way, with no rethrow
 * handling of its own.
 */
package com.solvalio.live.pk.dialog;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

/**
 * 仅仅显示错误的策略
 */
public final class ToastErrorHandler implements OnError {
    public static final ToastErrorHandler instance = new ToastErrorHandler();

    private ToastErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo error) {
        error.show();
    }
}
