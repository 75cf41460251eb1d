/*
 * Stateless OnError that shows each error with ErrorInfo.show(); it is shared through INSTANCE,
 * since the constructor is private.
 */
package com.solvotix.message.component;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class DefaultErrorHandler implements OnError {
    public static final DefaultErrorHandler INSTANCE = new DefaultErrorHandler();

    private DefaultErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo info) {
        info.show();
    }
}
