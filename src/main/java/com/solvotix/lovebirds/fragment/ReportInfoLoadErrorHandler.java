/*
 * Singleton OnError that ReportFragment uses when loading categories fails; it shows the error
 * with the fallback "获取举报信息失败,请稍后再试" (could not load report info, try later).
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ReportInfoLoadErrorHandler implements OnError {
    public static final ReportInfoLoadErrorHandler INSTANCE = new ReportInfoLoadErrorHandler();

    private ReportInfoLoadErrorHandler() {}

    @Override
    public final void onError(ErrorInfo error) throws Exception {
        error.show("获取举报信息失败,请稍后再试");
    }
}
