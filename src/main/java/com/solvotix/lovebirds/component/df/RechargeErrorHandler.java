/*
 * Single shared handler for RechargeDF's wealth and tab requests; every failure is shown through
 * ErrorInfo.show with one fixed message.
 */
package com.solvotix.lovebirds.component.df;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class RechargeErrorHandler implements OnError {
    public static final RechargeErrorHandler INSTANCE = new RechargeErrorHandler();

    private RechargeErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo error) throws Exception {
        error.show("获取充值金额失败,请稍后再试");
    }
}
