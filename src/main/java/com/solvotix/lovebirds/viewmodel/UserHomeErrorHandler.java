/*
 * Stateless OnError singleton whose shared INSTANCE forwards every ErrorInfo to the static
 * UserHomeViewModel.showUserInfoError, with no per-screen state kept.
 */
package com.solvotix.lovebirds.viewmodel;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class UserHomeErrorHandler implements OnError {
    public static final UserHomeErrorHandler INSTANCE = new UserHomeErrorHandler();

    private UserHomeErrorHandler() {
    }

    @Override
    public void onError(ErrorInfo error) throws Exception {
        UserHomeViewModel.showUserInfoError(error);
    }
}
