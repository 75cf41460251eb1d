/*
 * A stateless OnError singleton that passes each ErrorInfo to HttpWrapper.onError; unlike
 * FragmentErrorHandler, it supplies no activity.
 */
package com.solvotix.lovebirds;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class WrapperErrorHandler implements OnError {
    public static final WrapperErrorHandler INSTANCE = new WrapperErrorHandler();

    private WrapperErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo error) throws Exception {
        HttpWrapper.onError(error);
    }
}
