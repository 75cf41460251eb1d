/*
 * Routes request failures for one indexed item back to a MatchNewAskedVideochatFragment. Both
 * accept overloads forward either a response object or a throwable to ErrorDispatcher, along with
 * this handler. When onError receives an ErrorInfo, it passes that info to the fragment's
 * onRspFailure together with the index fixed at construction.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class AeErrorHandler2 implements OnError {

    /**
     * The index is kept so that the fragment can tell which of its requests failed.
     */
    private final MatchNewAskedVideochatFragment aeController;
    private final int         index;

    public AeErrorHandler2(MatchNewAskedVideochatFragment aeController, int index) {
        this.aeController = aeController;
        this.index = index;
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
        aeController.onRspFailure(index, info);
        return;
    }
}
