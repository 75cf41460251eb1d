/*
 * Routes request failures to BindPhoneDF.onBindPhoneFallbackError unchanged, as a stateless
 * singleton reached through INSTANCE, so one handler object can be reused by every subscription
 * that needs it.
 */
package com.solvotix.lovebirds.component.df;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class BindPhoneFallbackErrorHandler implements OnError {
    public static final BindPhoneFallbackErrorHandler INSTANCE = new BindPhoneFallbackErrorHandler();

    private BindPhoneFallbackErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo error) throws Exception {
        BindPhoneDF.onBindPhoneFallbackError(error);
    }
}
