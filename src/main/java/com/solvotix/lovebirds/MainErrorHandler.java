/*
 * Forwards OnError callbacks to the MainActivity given at construction, whose handleErrorInfo
 * decides what to do with each ErrorInfo.
 */
package com.solvotix.lovebirds;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class MainErrorHandler implements OnError {
    private final MainActivity activity;

    public MainErrorHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ErrorInfo error) throws Exception {
        activity.handleErrorInfo(error);
    }
}
