/*
 * Provides one shared error handler that only calls show on the ErrorInfo it receives. Responses
 * and throwables are forwarded to ErrorDispatcher along with this instance. The constructor is
 * private, so callers such as loadSpecialGift use INSTANCE.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ShowErrorHandler implements OnError {

    public static final ShowErrorHandler INSTANCE = new ShowErrorHandler();

    private ShowErrorHandler() {
    }

    @Override
    public void accept(Object response) throws Exception {
        ErrorDispatcher.accept(this, response);
    }

    @Override
    public void accept(Throwable t) throws Exception {
        ErrorDispatcher.accept(this, t);
    }

    @Override
    public final void onError(ErrorInfo info) throws Exception {
        info.show();
        return;
    }
}
