/*
 * Error callback for follow requests: a thrown error goes to ErrorDispatcher with this handler,
 * and onError shows the ErrorInfo with the fixed text "关注失败" (follow failed).
 */
package com.solvalio.live.contribution;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class FollowErrorHandler implements OnError {


    /**
     * The only instance, since the constructor is private; LiveCloseAudienceFragment passes it
     * when following a host.
     */
    public static final FollowErrorHandler INSTANCE = new FollowErrorHandler();

    private FollowErrorHandler() {
    }

    @Override
    public void accept(Object object) throws Exception {
       ErrorDispatcher.acceptCast(this, object);
    }

    @Override
    public final void onError(ErrorInfo error) {
        error.show("关注失败");
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatcher.dispatchError(this, throwable);
    }
}
