/*
 * OnError callback that passes each error to the RandomMatchDialog it was built with, through that
 * dialog's onCancelError method.
 */
package com.solvalio.live.pk.dialog;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ErrorRelayB implements OnError {

    private final RandomMatchDialog owner;

    public ErrorRelayB(RandomMatchDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(ErrorInfo info) throws Exception {
        owner.onCancelError(info);
    }
}
