/*
 * Connects request failures to an AskVideoChatFragment. Both accept overloads forward either a
 * response or a throwable to ErrorDispatcher, along with this handler. When onError receives an
 * ErrorInfo, it passes that info to the fragment's onHangupError.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class JeErrorHandler implements OnError {

    private final AskVideoChatFragment jeController;

    public JeErrorHandler(AskVideoChatFragment jeController) {
        this.jeController = jeController;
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
        jeController.onHangupError(info);
        return;
    }
}
