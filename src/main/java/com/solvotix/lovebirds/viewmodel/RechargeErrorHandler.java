/*
 * Stateless singleton error callback for recharge order requests; it shows the failure message
 * through RechargeViewModel.showRechargeError.
 */
package com.solvotix.lovebirds.viewmodel;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class RechargeErrorHandler implements OnError {

    public static final RechargeErrorHandler INSTANCE = new RechargeErrorHandler();

    private RechargeErrorHandler() {
    }


    @Override
    public void onError(ErrorInfo error) throws Exception {
        RechargeViewModel.showRechargeError(error);
    }
}
