/*
 * Singleton OnError that passes errors to LabelFragment.reportInfoError, and the private
 * constructor keeps INSTANCE the only one.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ReportInfoErrorHandler implements OnError {
    public static final ReportInfoErrorHandler INSTANCE = new ReportInfoErrorHandler();

    private ReportInfoErrorHandler() {}

    @Override
    public final void onError(ErrorInfo error) throws Exception {
        LabelFragment.reportInfoError(error);
    }
}
