/*
 * Passes each request error, with the showErrors flag fixed at construction, to
 * SettingFragment.revertSubscribeSwitch, which handles both the rollback and any error display.
 */
package com.solvotix.lovebirds.fragment;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ForwardingErrorListener implements OnError {
    private final SettingFragment handler;
    private final boolean showErrors;

    public ForwardingErrorListener(SettingFragment handler, boolean showErrors) {
        this.handler = handler;
        this.showErrors = showErrors;
    }
    @Override
    public final void onError(ErrorInfo error) throws Exception {
        handler.revertSubscribeSwitch(showErrors, error);
    }
}
