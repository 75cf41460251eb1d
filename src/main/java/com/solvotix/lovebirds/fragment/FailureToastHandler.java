/*
 * Singleton OnError that hands every request error to IntroduceFragment.failureToast, and the
 * private constructor keeps INSTANCE the only one.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class FailureToastHandler implements OnError {
    public static final FailureToastHandler INSTANCE = new FailureToastHandler();

    private FailureToastHandler() {}

    @Override
    public final void onError(ErrorInfo error) throws Exception {
        IntroduceFragment.failureToast(error);
    }
}
