/*
 * Singleton OnError callback that forwards each request error to a static method of
 * BindPhoneFragment and propagates anything it throws without wrapping.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class LoginFailHandler implements OnError {
    public static final LoginFailHandler INSTANCE = new LoginFailHandler();

    private LoginFailHandler() {
    }

    @Override // com.solvotix.common.component.rxhttp.OnError
    public final void onError(ErrorInfo errorInfo) {
        try {
            BindPhoneFragment.access$4300(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Erasure turns the cast into a no-op, so the caught throwable is rethrown exactly;
        // returning RuntimeException only makes throw sneakyThrow(...) compile.
        throw (T) throwable;
    }
}
