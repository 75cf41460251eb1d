package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

/**
 * Connects request failures to a MatchAskVideoChatFragment. Both accept overloads forward either a
 * response or a throwable to ErrorDispatcher, along with this handler. When onError receives an
 * ErrorInfo, it hands that info to the fragment's onJoinRoomFailure.
 */
public final class YeErrorHandler2 implements OnError {

    private final MatchAskVideoChatFragment yeController;

    public YeErrorHandler2(MatchAskVideoChatFragment yeController) {
        this.yeController = yeController;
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
        yeController.onJoinRoomFailure(info);
        return;
    }
}
