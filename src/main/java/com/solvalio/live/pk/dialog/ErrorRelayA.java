/*
 * OnError callback that hands each request error to the RandomMatchDialog given at construction,
 * through its onRequestError method.
 */
package com.solvalio.live.pk.dialog;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ErrorRelayA implements OnError {

    private final RandomMatchDialog owner;

    public ErrorRelayA(RandomMatchDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(ErrorInfo info) throws Exception {
        owner.onRequestError(info);
    }
}
