/*
 * Singleton OnError that passes errors to UserCenterFragment.reportSubmitError, and the private
 * constructor keeps INSTANCE the only one.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ReportSubmitErrorHandler implements OnError {
    public static final ReportSubmitErrorHandler INSTANCE = new ReportSubmitErrorHandler();

    private ReportSubmitErrorHandler() {}

    @Override
    public final void onError(ErrorInfo error) throws Exception {
        UserCenterFragment.reportSubmitError(error);
    }
}
