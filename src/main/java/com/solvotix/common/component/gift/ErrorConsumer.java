/*
 * Adapts the HTTP layer's OnError callback to the gift record view model: every ErrorInfo received
 * is passed unchanged to its onLoadError method.
 */
package com.solvotix.common.component.gift;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ErrorConsumer implements OnError {

    private final GiftRecordViewModel delegate;

    public ErrorConsumer(GiftRecordViewModel delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onError(ErrorInfo error) {
        delegate.onLoadError(error);
    }
}
