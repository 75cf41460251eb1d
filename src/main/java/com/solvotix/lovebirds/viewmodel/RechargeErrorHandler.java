package com.solvotix.lovebirds.viewmodel;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

/* 失败时交给 RechargeViewModel2.showError 提示。 */
public final class RechargeErrorHandler implements OnError {
    /**
     * Shared stateless instance; the private constructor keeps it the only one.
     */
    public static final RechargeErrorHandler INSTANCE = new RechargeErrorHandler();

    private RechargeErrorHandler() { }

    @Override
    public final void onError(ErrorInfo info) {
        // Delegates every failure to RechargeViewModel2.showError.
        RechargeViewModel2.showError(info);
    }
}
