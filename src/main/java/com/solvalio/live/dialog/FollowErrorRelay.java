/*
 * OnError singleton: INSTANCE passes each ErrorInfo straight to its show() method, and the private
 * constructor prevents any second instance.
 */
package com.solvalio.live.dialog;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class FollowErrorRelay implements OnError {
    public static final FollowErrorRelay INSTANCE = new FollowErrorRelay();

    private FollowErrorRelay() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        errorInfo.show();
    }
}
