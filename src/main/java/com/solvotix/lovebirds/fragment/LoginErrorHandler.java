/*
 * OnError callback for the WeChat token exchange in LoginFragment.exchangeWxToken. It calls
 * onWxTokenError, which only dismisses the loading dialog, and rethrows anything that call throws.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class LoginErrorHandler implements OnError {
    private final LoginFragment fragment;

    public LoginErrorHandler(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.solvotix.common.component.rxhttp.OnError
    public final void onError(ErrorInfo errorInfo) {
        try {
            this.fragment.onWxTokenError(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast of an erased type never fails, so the checked exception passes
        // through unchanged; the return type lets the caller write throw.
        throw (T) throwable;
    }
}
