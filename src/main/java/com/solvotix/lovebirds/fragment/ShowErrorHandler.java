/*
 * Singleton OnError that shows the error with ErrorInfo's own message; unlike the other handlers,
 * it declares Exception rather than wrapping the call.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ShowErrorHandler implements OnError {
    public static final ShowErrorHandler INSTANCE = new ShowErrorHandler();

    private ShowErrorHandler() {
    }

    @Override // com.solvotix.common.component.rxhttp.OnError
    public final void onError(ErrorInfo errorInfo) throws Exception {
        errorInfo.show();
    }
}
