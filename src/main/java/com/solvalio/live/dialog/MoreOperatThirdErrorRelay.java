/*
 * Shared OnError singleton whose INSTANCE hands every failure it receives to ErrorInfo.show(); the
 * private constructor keeps INSTANCE the only object.
 */
package com.solvalio.live.dialog;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class MoreOperatThirdErrorRelay implements OnError {
    public static final MoreOperatThirdErrorRelay INSTANCE = new MoreOperatThirdErrorRelay();

    private MoreOperatThirdErrorRelay() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        errorInfo.show();
    }
}
