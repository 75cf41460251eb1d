/*
 * Routes request failures to BindPhoneDF.onBindPhoneError, passing the ErrorInfo through
 * unchanged; the private constructor leaves INSTANCE as the one shared handler.
 */
package com.solvotix.lovebirds.component.df;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class BindPhoneErrorHandler implements OnError {
    public static final BindPhoneErrorHandler INSTANCE = new BindPhoneErrorHandler();

    private BindPhoneErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo error) throws Exception {
        BindPhoneDF.onBindPhoneError(error);
    }
}
