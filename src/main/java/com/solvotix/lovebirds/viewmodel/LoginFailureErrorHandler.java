/*
 * Stateless OnError singleton whose shared INSTANCE passes every ErrorInfo to the static
 * LoginViewModel.showThirdPartyRegisterError, keeping no reference to any ViewModel.
 */
package com.solvotix.lovebirds.viewmodel;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class LoginFailureErrorHandler implements OnError {
    public static final LoginFailureErrorHandler INSTANCE = new LoginFailureErrorHandler();

    private LoginFailureErrorHandler() {
    }

    @Override
    public void onError(ErrorInfo error) throws Exception {
        LoginViewModel.showThirdPartyRegisterError(error);
    }
}
