/*
 * Shared, stateless OnError handler reached through the static instance field. Both accept
 * overloads pass this handler with the incoming object or throwable to ErrorDispatcher, and
 * onError displays the ErrorInfo through its default show().
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class DefaultErrorHandler implements OnError {
    public static final DefaultErrorHandler instance = new DefaultErrorHandler();

    /**
     * The private constructor leaves instance as the only object of this class.
     */
    private DefaultErrorHandler() {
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
        errorInfo.show();
    }
}
