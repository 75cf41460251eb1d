/*
 * Singleton OnError callback that passes each request error to a static method of
 * UserCenterFragment and lets any exception from it escape without being wrapped.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ErrorDialogHandler implements OnError {
    public static final ErrorDialogHandler INSTANCE = new ErrorDialogHandler();

    private ErrorDialogHandler() {
    }

    @Override // com.solvotix.common.component.rxhttp.OnError
    public final void onError(ErrorInfo errorInfo) {
        try {
            UserCenterFragment.access$4700(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The type parameter is erased, so this cast does no runtime check and the original
        // throwable propagates as is; the RuntimeException return type only lets callers write
        // throw sneakyThrow(...).
        throw (T) throwable;
    }
}
