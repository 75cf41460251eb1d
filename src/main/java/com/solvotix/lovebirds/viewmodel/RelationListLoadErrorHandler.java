/*
 * Adapts one RelationListViewModel to the rxhttp OnError callback, forwarding each ErrorInfo
 * unchanged to that instance's onLoadError when a list request fails.
 */
package com.solvotix.lovebirds.viewmodel;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class RelationListLoadErrorHandler implements OnError {

    private final RelationListViewModel target;

    public RelationListLoadErrorHandler(RelationListViewModel target) {
        this.target = target;
    }

    @Override
    public void onError(ErrorInfo error) throws Exception {
        target.onLoadError(error);
    }
}
