/*
 * Stateless OnError singleton: each call on the shared INSTANCE hands the ErrorInfo to the static
 * LoginViewModel.showRegisterError and holds no other state.
 */
package com.solvotix.lovebirds.viewmodel;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class LoginRetryErrorHandler implements OnError {
    public static final LoginRetryErrorHandler INSTANCE = new LoginRetryErrorHandler();

    private LoginRetryErrorHandler() {
    }

    @Override
    public void onError(ErrorInfo error) throws Exception {
        LoginViewModel.showRegisterError(error);
    }
}
