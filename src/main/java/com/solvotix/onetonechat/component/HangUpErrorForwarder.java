/*
 * OnError handler bound to one MatchAskVideoChatFragment. Both accept overloads pass this handler
 * with the incoming object or throwable to ErrorDispatcher. onError forwards the ErrorInfo to the
 * fragment's onHangUpFailure, which decides the reaction.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class HangUpErrorForwarder implements OnError {
    /**
     * Held for the handler's whole lifetime, so the handler keeps the fragment reachable.
     */
    private final MatchAskVideoChatFragment target;

    public HangUpErrorForwarder(MatchAskVideoChatFragment matchAskVideoChatFragment) {
        this.target = matchAskVideoChatFragment;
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
        target.onHangUpFailure(errorInfo);
    }
}
