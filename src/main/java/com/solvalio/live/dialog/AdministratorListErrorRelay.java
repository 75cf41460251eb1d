/*
 * Shared OnError singleton whose INSTANCE hands every failure it receives to ErrorInfo.show(); the
 * private constructor keeps INSTANCE the only object.
 */
package com.solvalio.live.dialog;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class AdministratorListErrorRelay implements OnError {
    public static final AdministratorListErrorRelay INSTANCE = new AdministratorListErrorRelay();

    private AdministratorListErrorRelay() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        errorInfo.show();
    }
}
