/*
 * Singleton error callback. accept passes each throwable to ErrorDispatcher together with this
 * handler, and onError forwards the ErrorInfo to PhoneLoginFragment.onSendSmsError.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ShowErrorHandler2 implements OnError {
    public static final ShowErrorHandler2 INSTANCE = new ShowErrorHandler2();

    private ShowErrorHandler2() {
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorDispatcher.dispatchError(this, th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        try {
            PhoneLoginFragment.onSendSmsError(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable is rethrown unchanged, whether checked or not.
        throw (T) thrown;
    }
}
