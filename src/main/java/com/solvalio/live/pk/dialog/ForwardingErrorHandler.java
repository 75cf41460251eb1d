/*
 * An error callback that passes each ErrorInfo to the PkInviteDialog it was built with, through
 * that dialog's showError. Any throwable from showError is rethrown unchanged rather than wrapped.
 */
package com.solvalio.live.pk.dialog;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ForwardingErrorHandler implements OnError {
    /**
     * The callback holds this dialog for as long as the callback itself is kept.
     */
    private final PkInviteDialog delegate;

    public ForwardingErrorHandler(PkInviteDialog delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onError(ErrorInfo error) {
        try {
            delegate.showError(error);
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw is only there for the compiler.
            throw sneakyThrow(throwable);
        }
    }

    //不包装 原样抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
