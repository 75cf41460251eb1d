/*
 * A shared, stateless error callback that shows an ErrorInfo in its default way. It rethrows any
 * throwable from show() unchanged instead of wrapping it.
 */
package com.solvalio.live.pk.dialog;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class RedirectErrorHandler implements OnError {
    public static final RedirectErrorHandler instance = new RedirectErrorHandler();

    private RedirectErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo error) {
        try {
            error.show();
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    //不包装 原样抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so checked exceptions pass through without being
        // declared.
        throw (T) thrown;
    }
}
