/*
 * Adapts TakePhotoTask to the OnError interface, passing every ErrorInfo straight to its
 * onConfigError so RxHttp failures reach the task.
 */
package com.solvotix.onetonechat.task;

import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;

public final class RxErrorDelegate implements OnError {
    private final TakePhotoTask delegate;

    public RxErrorDelegate(TakePhotoTask currentNode) {
        this.delegate = currentNode;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        this.delegate.onConfigError(errorInfo);
    }
}
