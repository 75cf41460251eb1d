/*
 * Stateless OnError singleton: the shared INSTANCE passes each ErrorInfo to the static
 * UserRemarkViewModel.showRemarkLoadError, holding no reference to any ViewModel.
 */
package com.solvotix.lovebirds.viewmodel;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class RemarkErrorHandler implements OnError {
    public static final RemarkErrorHandler INSTANCE = new RemarkErrorHandler();

    private RemarkErrorHandler() {
    }

    @Override
    public void onError(ErrorInfo error) throws Exception {
        UserRemarkViewModel.showRemarkLoadError(error);
    }
}
