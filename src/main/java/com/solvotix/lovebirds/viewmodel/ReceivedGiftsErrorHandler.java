/*
 * Binds one UserHomeViewModel to the OnError callback so a failed received-gifts request reaches
 * that instance's onReceivedGiftsError with the ErrorInfo unchanged.
 */
package com.solvotix.lovebirds.viewmodel;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ReceivedGiftsErrorHandler implements OnError {

    private final UserHomeViewModel target;

    public ReceivedGiftsErrorHandler(UserHomeViewModel target) {
        this.target = target;
    }

    @Override
    public void onError(ErrorInfo error) throws Exception {
        target.onReceivedGiftsError(error);
    }
}
