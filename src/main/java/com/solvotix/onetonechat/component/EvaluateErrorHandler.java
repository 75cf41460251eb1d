/*
 * Shared OnError handler used when an evaluation is submitted. The accept overloads pass this
 * handler with the incoming object or throwable to ErrorDispatcher. onError shows the ErrorInfo
 * with a fixed text saying the evaluation failed and to try again later.
 */
package com.solvotix.onetonechat.component;

import com.solvotix.common.component.rxhttp.ErrorDispatcher;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class EvaluateErrorHandler implements OnError {
    public static final EvaluateErrorHandler instance = new EvaluateErrorHandler();

    private EvaluateErrorHandler() {
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorDispatcher.acceptCast(
                this, obj);
    }

    @Override
    public void accept(Throwable th) throws Exception {
        ErrorDispatcher.dispatchError(
                this, th);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        errorInfo.show("评价失败，请稍后再试");
    }
}
