/*
 * Singleton OnError that passes each request error to LoginFragment.onRequestError. A checked
 * exception from that call leaves onError as it is, without wrapping or a throws clause.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class LoginErrorHandler2 implements OnError {
    public static final LoginErrorHandler2 INSTANCE = new LoginErrorHandler2();

    private LoginErrorHandler2() {}

    @Override
    public void onError(ErrorInfo error) {
        try {
            LoginFragment.onRequestError(error);
        } catch (Exception exception) {
            // rethrow never returns; the throw here only tells the compiler this branch ends.
            throw rethrow(exception);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
