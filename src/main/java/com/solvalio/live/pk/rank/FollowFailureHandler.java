/*
 * Shared, stateless error callback for follow requests that passes one fixed failure text to
 * ErrorInfo.show for every error.
 */
package com.solvalio.live.pk.rank;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

/**
 * 关注操作失败处理器
 */
public final class FollowFailureHandler implements OnError {

    public static final FollowFailureHandler INSTANCE = new FollowFailureHandler();

    private FollowFailureHandler() {
    }

    @Override
    public void onError(ErrorInfo errorInfo) throws Exception {
        errorInfo.show("关注失败");
    }
}
