/*
 * Stateless OnError singleton: the shared INSTANCE forwards each ErrorInfo to the static
 * LoginViewModel.showLoginError, so no ViewModel reference is held.
 */
package com.solvotix.lovebirds.viewmodel;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class LoginErrorHandler implements OnError {

    public static final LoginErrorHandler INSTANCE = new LoginErrorHandler();

    private LoginErrorHandler() {
    }

    @Override
    public void onError(ErrorInfo error) throws Exception {
        LoginViewModel.showLoginError(error);
    }
}
