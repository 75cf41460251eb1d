/*
 * Adapts one GiftListViewModel to the rxhttp OnError callback, passing each ErrorInfo unchanged to
 * that instance's onLoadError for handling.
 */
package com.solvotix.lovebirds.viewmodel;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class GiftListErrorHandler implements OnError {

    private final GiftListViewModel target;

    public GiftListErrorHandler(GiftListViewModel target) {
        this.target = target;
    }

    @Override
    public void onError(ErrorInfo error) throws Exception {
        target.onLoadError(error);
    }
}
