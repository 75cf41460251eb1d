/*
 * Singleton OnError that shows one fixed login-failure message for any error it receives.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class LoginFailureErrorHandler implements OnError {
    public static final LoginFailureErrorHandler INSTANCE = new LoginFailureErrorHandler();

    private LoginFailureErrorHandler() {
    }

    @Override
    public void onError(ErrorInfo error) throws Exception {
        error.show("登录失败,请稍后再试");
    }
}
