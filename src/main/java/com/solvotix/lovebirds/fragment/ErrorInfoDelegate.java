/*
 * Per-fragment OnError callback that routes request errors to SplashFragment.onLoginFailed,
 * keeping a reference to the fragment that created it, and rethrows that method's exceptions
 * unchanged.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ErrorInfoDelegate implements OnError {
    private final SplashFragment delegate;

    public ErrorInfoDelegate(SplashFragment delegate) {
        this.delegate = delegate;
    }

    @Override // com.solvotix.common.component.rxhttp.OnError
    public final void onError(ErrorInfo errorInfo) {
        try {
            this.delegate.onLoginFailed(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Generic erasure makes this cast a no-op at runtime, so checked exceptions leave onError
        // unchanged; returning RuntimeException just satisfies the compiler at the throw site.
        throw (T) throwable;
    }
}
