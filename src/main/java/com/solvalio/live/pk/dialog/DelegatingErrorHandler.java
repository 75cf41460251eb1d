/*
 * A shared, stateless error callback that shows an ErrorInfo in its default way. It rethrows any
 * throwable from show() unchanged instead of wrapping it.
 */
package com.solvalio.live.pk.dialog;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class DelegatingErrorHandler implements OnError {
    public static final DelegatingErrorHandler instance = new DelegatingErrorHandler();

    private DelegatingErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo error) {
        try {
            error.show();
        } catch (Throwable throwable) {
            // sneakyThrow never returns. The throw keyword here only satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(throwable);
        }
    }

    //不包装 原样抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked exception leaves this method as it
        // is, without being declared or wrapped.
        throw (T) thrown;
    }
}
