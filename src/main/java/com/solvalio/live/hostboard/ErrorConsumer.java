/*
 * Stateless shared error handler: every error is shown with the fixed message 关注失败.
 */
package com.solvalio.live.hostboard;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class ErrorConsumer implements OnError {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {

    }

    @Override
    public final void onError(ErrorInfo error) {
        error.show("关注失败");
    }
}
