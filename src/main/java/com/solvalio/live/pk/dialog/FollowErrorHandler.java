/*
 * A shared, stateless error callback for follow requests that shows the error with a fixed
 * follow-failed message.
 */
package com.solvalio.live.pk.dialog;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class FollowErrorHandler implements OnError {
    public static final FollowErrorHandler instance = new FollowErrorHandler();

    private FollowErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo error) {
        error.show("关注失败");
    }
}
