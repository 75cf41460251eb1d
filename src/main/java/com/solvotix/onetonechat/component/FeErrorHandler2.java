/*
 * Connects request failures to a TryAskVideoChatFragment. Both accept overloads forward either a
 * response or a throwable to ErrorDispatcher, along with this handler. When onError receives an
 * ErrorInfo, it hands that info straight to the fragment's onSdkReadyFailed.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class FeErrorHandler2 implements OnError {

    private final TryAskVideoChatFragment feController;

    public FeErrorHandler2(TryAskVideoChatFragment feController) {
        this.feController = feController;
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
        feController.onSdkReadyFailed(info);
        return;
    }
}
