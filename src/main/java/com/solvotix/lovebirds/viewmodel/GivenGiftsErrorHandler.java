/*
 * Binds one UserHomeViewModel to the OnError callback so a failed given-gifts request reaches that
 * instance's onGivenGiftsError with the ErrorInfo untouched.
 */
package com.solvotix.lovebirds.viewmodel;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class GivenGiftsErrorHandler implements OnError {

    private final UserHomeViewModel target;

    public GivenGiftsErrorHandler(UserHomeViewModel target) {
        this.target = target;
    }

    @Override
    public void onError(ErrorInfo error) throws Exception {
        target.onGivenGiftsError(error);
    }
}
