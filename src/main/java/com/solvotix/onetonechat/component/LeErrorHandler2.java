/*
 * Connects request failures for one indexed call response to an AskedVideoChatFragment. Both
 * accept overloads forward either a response or a throwable to ErrorDispatcher, along with this
 * handler. When onError receives an ErrorInfo, it passes that info to onCallResponseFailure
 * together with the index given at construction.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class LeErrorHandler2 implements OnError {

    private final AskedVideoChatFragment leController;
    /**
     * The index tells the fragment which call response failed.
     */
    private final int               index;

    public LeErrorHandler2(AskedVideoChatFragment leController, int index) {
        this.leController = leController;
        this.index   = index;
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
        leController.onCallResponseFailure(index, info);
        return;
    }
}
