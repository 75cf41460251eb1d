/*
 * OnError handler that routes request failures to one TryAskedVideochatFragment. Both accept
 * overloads pass this handler with the incoming object or throwable to ErrorDispatcher. onError
 * hands the ErrorInfo to the fragment's onSdkReadyError, so the fragment decides how to react.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ErrorForwarder2 implements OnError {
    private final TryAskedVideochatFragment fragment;

    public ErrorForwarder2(TryAskedVideochatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatcher.acceptCast(
                this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorDispatcher.dispatchError(
                this, th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        fragment.onSdkReadyError(errorInfo);
    }
}
